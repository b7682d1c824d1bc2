/*
 * Keeps the search field and the view model's keyword in step in both directions, and attaches
 * locateCommand to the cancel text. Three dirty bits drive the work. setVariable raises the
 * view-model bit, and a keyword change reported through onFieldChange raises the keyword bit.
 * invalidateAll raises the full bit. executeBindings snapshots and clears the bits under the lock,
 * reads only what those bits require, and then writes the views. Typed text flows back through the
 * inverse listener into keyword.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvetix.qing.R;

import common.util.JsonUtils;
import lib.mvvm.base.binding.command.ClickCommand;

public class ActivitySearchCityBindingImpl extends ActivitySearchCityBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // Only the list is found by id, in slot 3; slots 1 and 2 are filled from the views'
        // binding tags.
        viewIdMap.put(R.id.recyclerView, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    // The text typed into etSearch goes back to viewModel.keyword.
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            com.solvetix.qing.ui.home.SearchCityViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.keyword != null) {
                viewModel.keyword.set(callbackArg_0);
            }
        }
    };

    public ActivitySearchCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, search field 1, cancel text 2, list 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private ActivitySearchCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes viewModel.keyword.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etSearch.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 keyword changed, 0x2 a new view model, 0x4 everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 16 is the only variable accepted; any other id returns false and changes nothing.
        if (16 == variableId) {
            this.mViewModel = (com.solvetix.qing.ui.home.SearchCityViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            // Lets observers of this binding's own view-model property see the swap before the
            // rebind runs.
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeyword(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeyword(int fieldId) {
        // fieldId 0 reports a change of the observable's whole value, so only that raises the
        // keyword bit and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives while the
            // views are being written sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solvetix.qing.ui.home.SearchCityViewModel viewModel = mViewModel;
        ClickCommand viewModelLocateCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
        java.lang.String viewModelKeywordGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x6 is a new view model or a full bind; a keyword-only change (0x1) gives 0x1 & 0x6
            // = 0 and leaves the click command alone.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelLocateCommand = viewModel.locateCommand;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelKeyword = viewModel.keyword;
                }
                // Moves the observer from the old keyword field to the new one, or drops it when
                // null, so later set calls arrive at onFieldChange with local id 0.
                updateRegistration(0, viewModelKeyword);
                if (viewModelKeyword != null) {
                    viewModelKeywordGet = viewModelKeyword.get();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            JsonUtils.bindClickCommand(this.mboundView2, viewModelLocateCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The library adapter leaves the field alone when the text already matches, so the
            // value echoed back by the inverse listener does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelKeywordGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached only on a full bind, since the listener object never
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, etSearchandroidTextAttrChanged);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
