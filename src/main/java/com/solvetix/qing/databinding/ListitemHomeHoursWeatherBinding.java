/*
 * Gives typed access to the four views of one column in the hourly strip: time, sky text, sky icon
 * and temperature. inflate builds it from listitem_home_hours_weather. The constructor stores the
 * views the subclass resolved; the root layout is not exposed here.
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
 * A column of the home hourly strip.
 */
public abstract class ListitemHomeHoursWeatherBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivWeather;
    @NonNull
    public final android.widget.TextView tvTemperature;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvWeather;

    /**
     * All four views must already be found in the inflated column. They are kept as given in final
     * fields.
     */
    public ListitemHomeHoursWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivWeather
        , android.widget.TextView tvTemperature
        , android.widget.TextView tvTime
        , android.widget.TextView tvWeather
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivWeather = ivWeather;
        this.tvTemperature = tvTemperature;
        this.tvTime = tvTime;
        this.tvWeather = tvWeather;
    }

    @NonNull
    public static ListitemHomeHoursWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false with a parent supplies layout params without adding the column,
        // leaving that to the list.
        return ViewDataBinding.<ListitemHomeHoursWeatherBinding>inflateInternal(inflater, R.layout.listitem_home_hours_weather, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
