/*
 * Holds the back image, map view and result list of a map-based place picker as public fields,
 * with the view model field its subclass fills in setVariable.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * The map picker: back arrow, map and the list of places near the map centre.
 */
public abstract class ActivityMapChooseAddressBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public com.solvetix.qing.ui.home.MapChooseAddressViewModel mViewModel;
    @NonNull
    public final android.widget.ImageView backImg;
    @NonNull
    public final com.baidu.mapapi.map.MapView mapView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchResultView;

    /**
     * The subclass passes slots 1, 2 and 3 in this parameter order, so the views follow the same
     * order as viewIdMap.
     */
    public ActivityMapChooseAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backImg
        , com.baidu.mapapi.map.MapView mapView
        , androidx.recyclerview.widget.RecyclerView searchResultView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImg = backImg;
        this.mapView = mapView;
        this.searchResultView = searchResultView;
    }
}
