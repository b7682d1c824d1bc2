/*
 * Abstract base that holds the air-quality view model and fourteen views reached by name. These
 * are an animation, a progress bar, two lists and ten text views. A subclass passes the views in
 * already cast, and the constructor stores each one once. The view model field is the only mutable
 * state.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * The air-quality tab: values and lists set by AirQualityFragment; the rank text runs the loader
 * command.
 */
public abstract class FragmentAirQualityBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Marked bindable so a subclass can store it through setVariable; nothing in this class writes
     * it.
     */
    @Bindable
    public com.solvetix.qing.ui.airquality.AirQualityViewModel mViewModel;
    /**
     * A Lottie animation view from the com.airbnb.lottie library.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final android.widget.ProgressBar aqiProgress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView daysList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView hoursList;
    @NonNull
    public final android.widget.TextView tvAqi;
    @NonNull
    public final android.widget.TextView tvAqiDesc;
    @NonNull
    public final android.widget.TextView tvCo;
    @NonNull
    public final android.widget.TextView tvNo2;
    @NonNull
    public final android.widget.TextView tvO3;
    @NonNull
    public final android.widget.TextView tvPm10;
    @NonNull
    public final android.widget.TextView tvPm25;
    @NonNull
    public final android.widget.TextView tvSo2;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Parameters follow the field names in alphabetical order, from animationView to tvTitle. A
     * subclass must keep that order or fields receive mismatched views. The casts would fail at
     * runtime only where the view types differ.
     */
    public FragmentAirQualityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , android.widget.ProgressBar aqiProgress
        , androidx.recyclerview.widget.RecyclerView daysList
        , androidx.recyclerview.widget.RecyclerView hoursList
        , android.widget.TextView tvAqi
        , android.widget.TextView tvAqiDesc
        , android.widget.TextView tvCo
        , android.widget.TextView tvNo2
        , android.widget.TextView tvO3
        , android.widget.TextView tvPm10
        , android.widget.TextView tvPm25
        , android.widget.TextView tvSo2
        , android.widget.TextView tvTip
        , android.widget.TextView tvTitle
        ) {
        // _localFieldCount tells the base binding how many observables the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.aqiProgress = aqiProgress;
        this.daysList = daysList;
        this.hoursList = hoursList;
        this.tvAqi = tvAqi;
        this.tvAqiDesc = tvAqiDesc;
        this.tvCo = tvCo;
        this.tvNo2 = tvNo2;
        this.tvO3 = tvO3;
        this.tvPm10 = tvPm10;
        this.tvPm25 = tvPm25;
        this.tvSo2 = tvSo2;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }
}
