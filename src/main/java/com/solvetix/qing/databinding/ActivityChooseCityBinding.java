/*
 * Holds the title and list views of a place-picking screen as public fields, with the view model
 * field its subclass fills in setVariable.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * One level of the place chooser: its title and the list of places. Nothing reads the view model.
 */
public abstract class ActivityChooseCityBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public com.solvetix.qing.ui.home.ChooseCityViewModel mViewModel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView title;

    /**
     * Takes the list before the title, although the title has the lower mapped slot; the subclass
     * passes them in this parameter order.
     */
    public ActivityChooseCityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.title = title;
    }
}
