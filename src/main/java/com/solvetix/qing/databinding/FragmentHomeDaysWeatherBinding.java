/*
 * Declares the typed view holder for a days-weather layout, exposing an image, a RecyclerView, a
 * title text and a LinearLayout container as final fields a subclass supplies.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentHomeDaysWeatherBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.LinearLayout container;

    public FragmentHomeDaysWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleView
        , android.widget.LinearLayout container
        ) {
        // Each argument is stored unchanged in the field of the same name, after the base class is
        // set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.container = container;
    }

}
