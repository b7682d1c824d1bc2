/*
 * Holds the tab layout and view pager of a day-details screen as public final fields, and the view
 * model as the one mutable field.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * The 15-day details pager with its day tabs. Takes BR id 7 (daysWeatherViewModel), the id its
 * activity passes.
 */
public abstract class ActivityDaysWeatherDetailsBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public com.solvetix.qing.ui.home.DaysWeatherDetailsViewModel mViewModel;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The subclass passes the tab layout from slot 1 and the pager from slot 2, in this parameter
     * order.
     */
    public ActivityDaysWeatherDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
