/*
 * Holds direct references to the five views of a city row, so an adapter can fill and wire them
 * without looking views up by id. inflate builds the row from listitem_city_info and returns the
 * concrete binding. The constructor only stores the views it is handed; the subclass decides which
 * inflated view goes into which field.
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
 * A row of the drawer city list.
 */
public abstract class ListitemCityInfoBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout layoutItem;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.ImageView ivWeather;
    @NonNull
    public final android.widget.TextView tvCityName;
    @NonNull
    public final android.widget.TextView tvTemperature;

    /**
     * Each view argument must already come from the inflated row. They are stored as given and,
     * being final, are never replaced.
     */
    public ListitemCityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutItem
        , android.widget.ImageView ivDelete
        , android.widget.ImageView ivWeather
        , android.widget.TextView tvCityName
        , android.widget.TextView tvTemperature
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutItem = layoutItem;
        this.ivDelete = ivDelete;
        this.ivWeather = ivWeather;
        this.tvCityName = tvCityName;
        this.tvTemperature = tvTemperature;
    }

    @NonNull
    public static ListitemCityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the row gets the parent's layout params without
        // being added to it, which is how list rows are usually inflated.
        return ViewDataBinding.<ListitemCityInfoBinding>inflateInternal(inflater, R.layout.listitem_city_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
