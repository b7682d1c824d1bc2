/*
 * Holds references to the views of one day's page, which the owning code fills itself rather than
 * through binding expressions. A subclass locates each view and passes all of them, in one fixed
 * order, to the constructor. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding and keeps each view in a final field. The class holds no state beyond
 * those references and declares no view-model variable. The views run from the scroll container
 * through the sky icon, the hourly RecyclerView and the life-index widget to the air-quality gauge
 * and its pollutant readings.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * One day's weather page of the 15-day screen: summary, hourly list, life indexes and air
 * quality. No view takes a value from the view model. The RelativeLayout around the air-quality
 * gauge is accepted but not stored.
 */
public abstract class FragmentDaysWeatherChildBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.ImageView ivSkycon;
    /**
     * Its declared type is LifeServiceView, so callers reach only that widget's API through this
     * field.
     */
    @NonNull
    public final com.solvetix.qing.widget.LifeServiceView weatherTrendView;
    @NonNull
    public final android.widget.LinearLayout layoutAirQuality;
    @NonNull
    public final android.widget.LinearLayout layoutHiddenAtFirst;
    /**
     * Typed as ArcProgressBar rather than android.widget.ProgressBar, so updates to the gauge go
     * through that widget's own methods.
     */
    @NonNull
    public final com.solvetix.qing.widget.ArcProgressBar progressAqi;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerHours;
    @NonNull
    public final android.widget.TextView tvAqiDesc;
    @NonNull
    public final android.widget.TextView tvDayAqiLevel;
    @NonNull
    public final android.widget.TextView tvAqiValue;
    @NonNull
    public final android.widget.TextView tvAirTip;
    @NonNull
    public final android.widget.TextView tvCo;
    @NonNull
    public final android.widget.TextView tvHumidity;
    @NonNull
    public final android.widget.TextView tvNo2;
    @NonNull
    public final android.widget.TextView tvO3;
    @NonNull
    public final android.widget.TextView tvPm10;
    @NonNull
    public final android.widget.TextView tvPm25;
    @NonNull
    public final android.widget.TextView tvPressure;
    @NonNull
    public final android.widget.TextView tvSo2;
    @NonNull
    public final android.widget.TextView tvSkyconDesc;
    @NonNull
    public final com.solvetix.qing.widget.MarqueTextView tvDescription;
    @NonNull
    public final android.widget.TextView tvUltraviolet;
    @NonNull
    public final android.widget.TextView tvVisibility;
    @NonNull
    public final android.widget.TextView tvTempRange;
    @NonNull
    public final android.widget.TextView tvWindDirection;
    @NonNull
    public final android.widget.TextView tvWindLevel;

    /**
     * Parameters are positional and eighteen of them are TextViews, so swapping two compiles
     * without error but stores each view under the other's field. A RelativeLayout must still be
     * supplied as the seventh argument.
     */
    public FragmentDaysWeatherChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.ImageView ivSkycon
        , com.solvetix.qing.widget.LifeServiceView weatherTrendView
        , android.widget.LinearLayout layoutAirQuality
        , android.widget.LinearLayout layoutHiddenAtFirst
        , com.solvetix.qing.widget.ArcProgressBar progressAqi
        , android.widget.RelativeLayout layoutAqiGauge
        , androidx.recyclerview.widget.RecyclerView recyclerHours
        , android.widget.TextView tvAqiDesc
        , android.widget.TextView tvDayAqiLevel
        , android.widget.TextView tvAqiValue
        , android.widget.TextView tvAirTip
        , android.widget.TextView tvCo
        , android.widget.TextView tvHumidity
        , android.widget.TextView tvNo2
        , android.widget.TextView tvO3
        , android.widget.TextView tvPm10
        , android.widget.TextView tvPm25
        , android.widget.TextView tvPressure
        , android.widget.TextView tvSo2
        , android.widget.TextView tvSkyconDesc
        , com.solvetix.qing.widget.MarqueTextView tvDescription
        , android.widget.TextView tvUltraviolet
        , android.widget.TextView tvVisibility
        , android.widget.TextView tvTempRange
        , android.widget.TextView tvWindDirection
        , android.widget.TextView tvWindLevel
        ) {
        // _localFieldCount sets how many observables ViewDataBinding may watch for this page.
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.ivSkycon = ivSkycon;
        this.weatherTrendView = weatherTrendView;
        this.layoutAirQuality = layoutAirQuality;
        this.layoutHiddenAtFirst = layoutHiddenAtFirst;
        this.progressAqi = progressAqi;
        this.recyclerHours = recyclerHours;
        this.tvAqiDesc = tvAqiDesc;
        this.tvDayAqiLevel = tvDayAqiLevel;
        this.tvAqiValue = tvAqiValue;
        this.tvAirTip = tvAirTip;
        this.tvCo = tvCo;
        this.tvHumidity = tvHumidity;
        this.tvNo2 = tvNo2;
        this.tvO3 = tvO3;
        this.tvPm10 = tvPm10;
        this.tvPm25 = tvPm25;
        this.tvPressure = tvPressure;
        this.tvSo2 = tvSo2;
        this.tvSkyconDesc = tvSkyconDesc;
        this.tvDescription = tvDescription;
        this.tvUltraviolet = tvUltraviolet;
        this.tvVisibility = tvVisibility;
        this.tvTempRange = tvTempRange;
        this.tvWindDirection = tvWindDirection;
        this.tvWindLevel = tvWindLevel;
    }

}
