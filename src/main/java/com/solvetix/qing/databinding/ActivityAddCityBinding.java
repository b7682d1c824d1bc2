/*
 * The abstract side of the add-city binding. It holds the three views found by id and the bindable
 * view model, which only the generated subclass assigns through setVariable.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * The add-city page: the search bar opens the search through cityLoader; the hot-city and province
 * grids are filled by AddCityActivity.
 */
public abstract class ActivityAddCityBinding extends androidx.databinding.ViewDataBinding {

    /**
     * setVariable in the subclass writes this field, marks it dirty and requests a rebind;
     * assigning the field directly would do neither.
     */
    @Bindable
    public com.solvetix.qing.ui.home.AddCityViewModel mViewModel;
    @NonNull
    public final android.widget.GridView hotCityGrid;
    @NonNull
    public final android.widget.LinearLayout hotCityLayout;
    @NonNull
    public final android.widget.GridView provinceGrid;

    public ActivityAddCityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.GridView hotCityGrid
        , android.widget.LinearLayout hotCityLayout
        , android.widget.GridView provinceGrid
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotCityGrid = hotCityGrid;
        this.hotCityLayout = hotCityLayout;
        this.provinceGrid = provinceGrid;
    }
}
