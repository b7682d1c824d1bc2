/*
 * Holds the 15-day tab's four views and a bindable view-model slot; a subclass locates the views
 * and passes them in, and the constructor only stores them.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * The 15-day tab: city name over the sky animation, day tabs and day pages.
 */
public abstract class FragmentDaysWeatherBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Written by FragmentDaysWeatherBindingImpl.setVariable for variable id 7, but that class's
     * executeBindings never reads it.
     */
    @Bindable
    public com.solvetix.qing.ui.daysweather.DaysWeatherViewModel mViewModel;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieWeather;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvCity;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * _localFieldCount tells ViewDataBinding how many observables may be watched, and
     * FragmentDaysWeatherBindingImpl passes 0. Arguments are positional, so each view lands in the
     * field of the matching parameter.
     */
    public FragmentDaysWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView lottieWeather
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView tvCity
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieWeather = lottieWeather;
        this.tabLayout = tabLayout;
        this.tvCity = tvCity;
        this.viewPager = viewPager;
    }
}
