/*
 * Binds the add-city page. The constructor maps five views, invalidateAll marks everything dirty,
 * and each executeBindings copies the view model's cityLoader onto the search text view.
 * setVariable is the only way to change the view model: it sets dirty bit 0x1 and asks for a
 * rebind, while invalidateAll sets 0x2.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvetix.qing.R;

import common.util.JsonUtils;
import lib.mvvm.base.binding.command.ClickCommand;

public class ActivityAddCityBindingImpl extends ActivityAddCityBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Slots 2 to 4 are found by id; slot 0 is the root and slot 1 the text view, which
        // mapBindings finds without the id map.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.hotCityLayout, 2);
        viewIdMap.put(R.id.hotCityGrid, 3);
        viewIdMap.put(R.id.provinceGrid, 4);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public ActivityAddCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private ActivityAddCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.GridView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only served mapBindings' lookup, so it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 a new view model, 0x2 everything.
                mDirtyFlags = 0x2L;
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
        // Only id 1 is accepted; any other id returns false and leaves the binding untouched.
        if (1 == variableId) {
            this.mViewModel = (com.solvetix.qing.ui.home.AddCityViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setVariable during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solvetix.qing.ui.home.AddCityViewModel viewModel = mViewModel;
        ClickCommand viewModelCityLoader = null;

        // Mask 0x3 covers both bits. After setVariable the flags are 0x1, and 0x1 & 0x3 is 1, so
        // the view model's cityLoader is read.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model, cityLoader stays null and the click binding receives null.
            if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                viewModelCityLoader = viewModel.cityLoader;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            JsonUtils.bindClickCommand(this.mboundView1, viewModelCityLoader, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
