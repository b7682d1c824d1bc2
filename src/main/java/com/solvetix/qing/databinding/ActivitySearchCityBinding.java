/*
 * Abstract base holding the city search view model and the two views other code reaches by name,
 * the search field and the result list. The subclass ActivitySearchCityBindingImpl locates the
 * views, passes them to the constructor and fills mViewModel.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * The city search: the search field is two-way bound to keyword, the cancel text runs
 * locateCommand.
 */
public abstract class ActivitySearchCityBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Set only through the subclass's setVariable, which also marks the binding dirty and asks for
     * a rebind.
     */
    @Bindable
    public com.solvetix.qing.ui.home.SearchCityViewModel mViewModel;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ActivitySearchCityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        // _localFieldCount is the number of observables the subclass tracks; the Impl passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
    }
}
