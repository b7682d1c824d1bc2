/*
 * Holds the root layout, title text, tab layout and pager of a details screen as public fields;
 * unlike the sibling bindings, the root itself is exposed as rootLayout.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * The life-index details screen: background, title, day tabs and pager, all set by its activity.
 */
public abstract class ActivityLifeServiceDetailsBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public com.solvetix.qing.ui.home.LifeServiceDetailsViewModel mViewModel;
    /**
     * The same view as the root passed to the base class, so anything set on it applies to the
     * whole layout.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * rootLayout comes from mapped slot 0, and the tabs, title and pager from slots 2, 1 and 3,
     * passed in this parameter order.
     */
    public ActivityLifeServiceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView titleText
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
