/*
 * Gives typed access to the five views of one row in the 15-day table: the week, date, sky icon,
 * sky text and temperature. inflate builds the row from listitem_home_days_weather_table, and the
 * constructor stores whatever views the subclass resolved from it. The root layout has no field
 * here.
 */
package com.solvetix.qing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvetix.qing.R;

/**
 * A row of the home 15-day table.
 */
public abstract class ListitemHomeDaysWeatherTableBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivWeather;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvTemperature;
    @NonNull
    public final android.widget.TextView tvWeather;
    @NonNull
    public final android.widget.TextView tvWeek;

    /**
     * The views arrive already resolved from the inflated row and stay fixed for this binding's
     * life.
     */
    public ListitemHomeDaysWeatherTableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivWeather
        , android.widget.TextView tvDate
        , android.widget.TextView tvTemperature
        , android.widget.TextView tvWeather
        , android.widget.TextView tvWeek
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivWeather = ivWeather;
        this.tvDate = tvDate;
        this.tvTemperature = tvTemperature;
        this.tvWeather = tvWeather;
        this.tvWeek = tvWeek;
    }

    @NonNull
    public static ListitemHomeDaysWeatherTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it, as a list row needs.
        return ViewDataBinding.<ListitemHomeDaysWeatherTableBinding>inflateInternal(inflater, R.layout.listitem_home_days_weather_table, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
