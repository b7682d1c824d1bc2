/*
 * Holds the one list view of a ranking screen as a public field, beside the view model field that
 * its subclass fills in setVariable.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * The air-quality rank list. The view model is kept but nothing in the layout reads it.
 */
public abstract class ActivityAirQualityRankBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public com.solvetix.qing.ui.airquality.AirQualityRankViewModel mViewModel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Takes the list view last; the subclass casts it from mapped slot 1 and passes it here.
     */
    public ActivityAirQualityRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
