/*
 * Holds every view of a realtime weather details screen as a public final field: air-quality texts
 * with an arc gauge, the essential readings, an hourly rain chart, place and temperature texts,
 * and an animation and icon for the sky. The only mutable field is the view model. No method here
 * reads or writes any view, so whatever fills them works through these fields.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * The realtime details screen: sky, essentials, air quality gauge and values, and the rain chart,
 * all set by its activity.
 */
public abstract class ActivityRealTimeDetailsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Bindable and assignable, unlike the views; this class never reads it.
     */
    @Bindable
    public com.solvetix.qing.ui.home.RealTimeWeatherDetailsViewModel mViewModel;
    @NonNull
    public final android.widget.TextView airQualityIndexTypeValue;
    /**
     * A custom widget rather than a TextView, so code that fills it uses that type's own methods.
     */
    @NonNull
    public final com.solvetix.qing.widget.ArcProgressBar airQualityIndexValue;
    @NonNull
    public final android.widget.TextView airQualityPm10Value;
    @NonNull
    public final android.widget.TextView airQualityPm2Value;
    @NonNull
    public final android.widget.TextView airQualityPmCoValue;
    @NonNull
    public final android.widget.TextView airQualityPmNo2Value;
    @NonNull
    public final android.widget.TextView airQualityPmO3Value;
    @NonNull
    public final android.widget.TextView airQualityPmSo2Value;
    @NonNull
    public final android.widget.TextView airQualityTextTv;
    @NonNull
    public final android.widget.TextView airQualityValue;
    @NonNull
    public final android.widget.TextView airQualityValueTv;
    @NonNull
    public final android.widget.TextView essentialHumidityValue;
    @NonNull
    public final android.widget.TextView essentialPressureValue;
    @NonNull
    public final android.widget.TextView essentialUltravioletValue;
    @NonNull
    public final android.widget.TextView essentialVisibilityValue;
    @NonNull
    public final android.widget.TextView essentialWindSpeedValue;
    @NonNull
    public final android.widget.TextView essentialWindValue;
    @NonNull
    public final com.solvetix.qing.widget.HourRainChartView hourRainChartView;
    @NonNull
    public final android.widget.TextView siteTv;
    @NonNull
    public final android.widget.TextView temperatureRangeTv;
    /**
     * An animation view kept next to weatherIcon2; both are separate fields, so a caller reaches
     * either one directly.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView weatherAnimView;
    @NonNull
    public final android.widget.ImageView weatherIcon2;
    @NonNull
    public final android.widget.TextView weatherTv;

    /**
     * Takes all 23 views in the alphabetical order of the fields, so a subclass must pass its
     * mapped slots in exactly this order. Since most are TextViews, a swapped pair still compiles
     * but fills the wrong fields.
     */
    public ActivityRealTimeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView airQualityIndexTypeValue
        , com.solvetix.qing.widget.ArcProgressBar airQualityIndexValue
        , android.widget.TextView airQualityPm10Value
        , android.widget.TextView airQualityPm2Value
        , android.widget.TextView airQualityPmCoValue
        , android.widget.TextView airQualityPmNo2Value
        , android.widget.TextView airQualityPmO3Value
        , android.widget.TextView airQualityPmSo2Value
        , android.widget.TextView airQualityTextTv
        , android.widget.TextView airQualityValue
        , android.widget.TextView airQualityValueTv
        , android.widget.TextView essentialHumidityValue
        , android.widget.TextView essentialPressureValue
        , android.widget.TextView essentialUltravioletValue
        , android.widget.TextView essentialVisibilityValue
        , android.widget.TextView essentialWindSpeedValue
        , android.widget.TextView essentialWindValue
        , com.solvetix.qing.widget.HourRainChartView hourRainChartView
        , android.widget.TextView siteTv
        , android.widget.TextView temperatureRangeTv
        , com.airbnb.lottie.LottieAnimationView weatherAnimView
        , android.widget.ImageView weatherIcon2
        , android.widget.TextView weatherTv
        ) {
        // The base constructor runs before any field is assigned, so it cannot reach these views.
        super(_bindingComponent, _root, _localFieldCount);
        this.airQualityIndexTypeValue = airQualityIndexTypeValue;
        this.airQualityIndexValue = airQualityIndexValue;
        this.airQualityPm10Value = airQualityPm10Value;
        this.airQualityPm2Value = airQualityPm2Value;
        this.airQualityPmCoValue = airQualityPmCoValue;
        this.airQualityPmNo2Value = airQualityPmNo2Value;
        this.airQualityPmO3Value = airQualityPmO3Value;
        this.airQualityPmSo2Value = airQualityPmSo2Value;
        this.airQualityTextTv = airQualityTextTv;
        this.airQualityValue = airQualityValue;
        this.airQualityValueTv = airQualityValueTv;
        this.essentialHumidityValue = essentialHumidityValue;
        this.essentialPressureValue = essentialPressureValue;
        this.essentialUltravioletValue = essentialUltravioletValue;
        this.essentialVisibilityValue = essentialVisibilityValue;
        this.essentialWindSpeedValue = essentialWindSpeedValue;
        this.essentialWindValue = essentialWindValue;
        this.hourRainChartView = hourRainChartView;
        this.siteTv = siteTv;
        this.temperatureRangeTv = temperatureRangeTv;
        this.weatherAnimView = weatherAnimView;
        this.weatherIcon2 = weatherIcon2;
        this.weatherTv = weatherTv;
    }
}
