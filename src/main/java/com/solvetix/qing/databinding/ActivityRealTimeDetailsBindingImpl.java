/*
 * Binds the real-time details layout by locating 24 views and handing 23 of them to the superclass
 * as named fields; the root scroll view stays here. No view values are set from code in this
 * class. The view model can be stored through setVariable, but executeBindings never reads it and
 * only clears the pending flag. The dirty-flag protocol therefore only reports whether a bind is
 * still pending.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvetix.qing.R;

public class ActivityRealTimeDetailsBindingImpl extends ActivityRealTimeDetailsBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings fills, so slot 1 holds siteTv
     * and slot 23 holds hourRainChartView; slot 0 is left for the root.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.siteTv, 1);
        viewIdMap.put(R.id.weatherAnimView, 2);
        viewIdMap.put(R.id.weatherIcon2, 3);
        viewIdMap.put(R.id.weatherTv, 4);
        viewIdMap.put(R.id.temperatureRangeTv, 5);
        viewIdMap.put(R.id.essentialHumidityValue, 6);
        viewIdMap.put(R.id.essentialPressureValue, 7);
        viewIdMap.put(R.id.essentialUltravioletValue, 8);
        viewIdMap.put(R.id.essentialVisibilityValue, 9);
        viewIdMap.put(R.id.essentialWindValue, 10);
        viewIdMap.put(R.id.essentialWindSpeedValue, 11);
        viewIdMap.put(R.id.airQualityIndexValue, 12);
        viewIdMap.put(R.id.airQualityValue, 13);
        viewIdMap.put(R.id.airQualityIndexTypeValue, 14);
        viewIdMap.put(R.id.airQualityTextTv, 15);
        viewIdMap.put(R.id.airQualityValueTv, 16);
        viewIdMap.put(R.id.airQualityPm2Value, 17);
        viewIdMap.put(R.id.airQualityPm10Value, 18);
        viewIdMap.put(R.id.airQualityPmSo2Value, 19);
        viewIdMap.put(R.id.airQualityPmNo2Value, 20);
        viewIdMap.put(R.id.airQualityPmCoValue, 21);
        viewIdMap.put(R.id.airQualityPmO3Value, 22);
        viewIdMap.put(R.id.hourRainChartView, 23);
    }
    /**
     * The layout root, taken from slot 0, which no id entry in viewIdMap claims.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityRealTimeDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count, 0 to 23: the root plus the 23 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, viewIdMap));
    }
    private ActivityRealTimeDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. Each cast takes a view from a fixed slot and passes it
        // in the superclass parameter order, so airQualityIndexTypeValue (slot 14) comes first and
        // weatherTv (slot 4) comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (com.solvetix.qing.widget.ArcProgressBar) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.solvetix.qing.widget.HourRainChartView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag the layout used to mark the root for binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            // Stores the view model without setting a dirty flag or requesting a rebind, so
            // nothing on screen changes when it is set.
            this.mViewModel = (com.solvetix.qing.ui.home.RealTimeWeatherDetailsViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags so hasPendingBindings turns false; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
