/*
 * Holds the views of one day's life-index page. A subclass passes them to the constructor, which
 * keeps each in a final field and forwards the component, root and local field count to
 * ViewDataBinding; nothing here tracks state.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * One day's page of the life-index details screen: the index icon and description, a tip, and
 * the wind direction and speed. No view takes a value from the view model.
 */
public abstract class FragmentLifeServiceDetailsChildBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.LinearLayout layoutTip;
    @NonNull
    public final android.widget.LinearLayout layoutWind;
    @NonNull
    public final android.widget.TextView tvWindDirection;
    @NonNull
    public final android.widget.TextView tvWindSpeed;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvTip;

    /**
     * Parameters are positional. The two LinearLayouts or any two of the four TextViews can be
     * swapped without a compile error, which would store each view under the other's field.
     */
    public FragmentLifeServiceDetailsChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.LinearLayout layoutTip
        , android.widget.LinearLayout layoutWind
        , android.widget.TextView tvWindDirection
        , android.widget.TextView tvWindSpeed
        , android.widget.TextView tvDescription
        , android.widget.TextView tvTip
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.layoutTip = layoutTip;
        this.layoutWind = layoutWind;
        this.tvWindDirection = tvWindDirection;
        this.tvWindSpeed = tvWindSpeed;
        this.tvDescription = tvDescription;
        this.tvTip = tvTip;
    }

}
