/*
 * Holds the form state for a suggestion screen: two bindable text fields, a word-count label that
 * starts at 0/400, a selected type, and a submit command whose action object is given this view
 * model so it can read these fields.
 */
package com.solvetix.qing.ui.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;

import lib.mvvm.base.binding.command.ClickCommand;
import ui.mine.listeners.SuggestionSubmitAction;

public class SuggestionViewModel extends BaseViewModel {

    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> contact = new ObservableField<>();
    public MutableLiveData<String> wordCountText = new MutableLiveData<>("0/400");
    /**
     * Starts at -1, before any type has been set.
     */
    public MutableLiveData<Integer> selectedType = new MutableLiveData<>(-1);

    public ClickCommand submitCommand;

    public SuggestionViewModel(@NonNull Application application) {
        super(application);
        submitCommand = new ClickCommand(new SuggestionSubmitAction(this));
    }
}
