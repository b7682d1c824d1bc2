/*
 * Abstract base that exposes thirteen layout views of the city list screen as final fields and
 * declares no bindable variable. A subclass locates the views and passes them to the constructor
 * already cast. The constructor only stores them, so every field is fixed for the life of the
 * binding. Callers create the binding with inflate, which picks the concrete class for
 * fragment_add_city_list. Any view handling is left to whoever holds the binding.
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
 * The city drawer: location city header, the saved-city list and its actions, all handled by
 * AddCityListFragment.
 */
public abstract class FragmentAddCityListBinding extends androidx.databinding.ViewDataBinding {

    /**
     * All fields are marked non-null and are assigned once in the constructor.
     */
    @NonNull
    public final android.widget.TextView addCity;
    @NonNull
    public final android.widget.TextView addLocationCity;
    /**
     * A LinearLayout rather than a TextView, like locationCityLayout; callers must not cast it to
     * text.
     */
    @NonNull
    public final android.widget.LinearLayout cityItem;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView cityList;
    @NonNull
    public final android.widget.TextView editMode;
    @NonNull
    public final android.widget.TextView locate;
    @NonNull
    public final android.widget.TextView locationButton;
    @NonNull
    public final android.widget.LinearLayout locationCityLayout;
    @NonNull
    public final android.widget.TextView locationCityName;
    @NonNull
    public final android.widget.TextView locationPermission;
    @NonNull
    public final android.widget.TextView searchCity;
    @NonNull
    public final android.widget.TextView temperatureText;
    @NonNull
    public final android.widget.ImageView weatherIcon;

    /**
     * Parameters follow the field names in alphabetical order, so a subclass must pass its views
     * in exactly this order or each field receives the wrong view.
     */
    public FragmentAddCityListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addCity
        , android.widget.TextView addLocationCity
        , android.widget.LinearLayout cityItem
        , androidx.recyclerview.widget.RecyclerView cityList
        , android.widget.TextView editMode
        , android.widget.TextView locate
        , android.widget.TextView locationButton
        , android.widget.LinearLayout locationCityLayout
        , android.widget.TextView locationCityName
        , android.widget.TextView locationPermission
        , android.widget.TextView searchCity
        , android.widget.TextView temperatureText
        , android.widget.ImageView weatherIcon
        ) {
        // _localFieldCount is the number of observables the subclass watches;
        // FragmentAddCityListBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.addCity = addCity;
        this.addLocationCity = addLocationCity;
        this.cityItem = cityItem;
        this.cityList = cityList;
        this.editMode = editMode;
        this.locate = locate;
        this.locationButton = locationButton;
        this.locationCityLayout = locationCityLayout;
        this.locationCityName = locationCityName;
        this.locationPermission = locationPermission;
        this.searchCity = searchCity;
        this.temperatureText = temperatureText;
        this.weatherIcon = weatherIcon;
    }

    @NonNull
    public static FragmentAddCityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentAddCityListBinding>inflateInternal(inflater, R.layout.fragment_add_city_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
