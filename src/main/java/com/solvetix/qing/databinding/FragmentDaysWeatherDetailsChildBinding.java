/*
 * Declares the typed view holder for a layout rooted at a NestedScrollView, exposing that scroll
 * view and a RecyclerView as final fields that a subclass fills through the constructor.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentDaysWeatherDetailsChildBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentDaysWeatherDetailsChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.ImageView homeClothesIconImageView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView homeClothesSubtitleTextView
        , android.widget.TextView homeClothesTitleTextView
        ) {
        // The base class is set up first with the local field count. Both fields are assigned once
        // here and never change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

}
