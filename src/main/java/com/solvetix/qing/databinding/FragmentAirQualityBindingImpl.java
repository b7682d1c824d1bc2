/*
 * Wires the air-quality layout to its view model. mapBindings fills a 16-slot array. The root
 * scroll view and the text view at slot 1 come from their binding tags, and slots 2 to 15 come
 * from view ids through viewIdMap; the private constructor then hands the typed views to the
 * superclass. The one bound value is the view model's loader command on slot 1. setVariable and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings reads and clears
 * those bits under the object lock, then reapplies the command whenever either bit is set.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvetix.qing.R;

import common.util.JsonUtils;
import lib.mvvm.base.binding.command.ClickCommand;

public class FragmentAirQualityBindingImpl extends FragmentAirQualityBinding  {

    /**
     * Maps each view found by id to its slot in the bindings array. Slots 0 and 1 are not listed
     * because mapBindings finds those views by their binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.tvTitle, 2);
        viewIdMap.put(R.id.animationView, 3);
        viewIdMap.put(R.id.tvAqi, 4);
        viewIdMap.put(R.id.tvAqiDesc, 5);
        viewIdMap.put(R.id.aqiProgress, 6);
        viewIdMap.put(R.id.tvTip, 7);
        viewIdMap.put(R.id.tvPm25, 8);
        viewIdMap.put(R.id.tvPm10, 9);
        viewIdMap.put(R.id.tvSo2, 10);
        viewIdMap.put(R.id.tvNo2, 11);
        viewIdMap.put(R.id.tvCo, 12);
        viewIdMap.put(R.id.tvO3, 13);
        viewIdMap.put(R.id.hoursList, 14);
        viewIdMap.put(R.id.daysList, 15);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public FragmentAirQualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one more than the highest slot in viewIdMap, 15, so every index the private
        // constructor casts exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIdMap));
    }
    private FragmentAirQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that this binding watches no observables, which is why
        // onFieldChange always returns false. The casts follow the superclass parameter order, not
        // slot order, so bindings[15] is passed before bindings[14].
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The binding tag is only needed while mapBindings locates the view, so it is cleared once
        // the reference is held; mboundView1 gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding as the root's tag so the binding can be recovered from the view
        // later.
        setRootTag(root);
        // Runs the first pass even if setVariable is never called. With no view model the loader
        // is null, and null is what gets bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written here, in setVariable and in executeBindings. The lock keeps a write
        // from landing between executeBindings' read and its clear.
        synchronized(this) {
                // 0x1 a new view model, 0x2 everything.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes made before the
        // pass can be applied together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a binding is pending from construction until the first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Any other id returns false and leaves the binding
        // untouched.
        if (3 == variableId) {
            // A null view model is accepted, and the next pass then binds a null command. An
            // object of another type throws ClassCastException here.
            this.mViewModel = (com.solvetix.qing.ui.airquality.AirQualityViewModel) variable;
            synchronized(this) {
                // OR keeps any bit already waiting, such as 0x2 from invalidateAll, so a pending
                // full pass is not narrowed.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered there is nothing to mark dirty, so a field change never
        // schedules a pass.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen in one locked block, so a bit set after this point survives
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solvetix.qing.ui.airquality.AirQualityViewModel viewModel = mViewModel;
        ClickCommand viewModelLoader = null;

        // Mask 0x3 covers both bits. After setVariable the flags are 0x1 and 0x1 & 0x3 = 1; after
        // invalidateAll they are 0x2 and 0x2 & 0x3 = 2; either way the command is read.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                // When the view model is null the command stays null.
                viewModelLoader = viewModel.loader;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the command, or null, to JsonUtils.bindClickCommand for mboundView1, with
            // false as the third argument.
            JsonUtils.bindClickCommand(this.mboundView1, viewModelLoader, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
