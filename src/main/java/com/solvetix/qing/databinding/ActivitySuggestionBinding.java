/*
 * Abstract base holding the suggestion screen's view model and the views reached by name: the
 * content field, back icon, list and title. The subclass passes these views, already cast, to the
 * constructor in that order and fills mViewModel through setVariable.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * The suggestion form: content and contact fields two-way bound, the word count shown, and submit
 * bound to submitCommand.
 */
public abstract class ActivitySuggestionBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Written only by the subclass's setVariable, which raises the view-model bit and asks for a
     * rebind.
     */
    @Bindable
    public com.solvetix.qing.ui.mine.SuggestionViewModel mViewModel;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ListView listView;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * _localFieldCount is how many observables the subclass watches; the Impl passes 3.
     */
    public ActivitySuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etContent
        , android.widget.ImageView ivBack
        , android.widget.ListView listView
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.ivBack = ivBack;
        this.listView = listView;
        this.tvTitle = tvTitle;
    }
}
