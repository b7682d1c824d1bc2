/*
 * Binds four tab text views to a view model: each gets a click command, and each is selected when
 * the selected-tab LiveData equals its index. setVariable sets one dirty bit, the LiveData
 * observer sets another through onFieldChange, and invalidateAll sets the bit for everything; each
 * is followed by a scheduled pass. executeBindings takes and clears the bits under the lock and
 * updates only what they touch.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvetix.qing.R;

import common.util.JsonUtils;
import lib.mvvm.base.binding.command.ClickCommand;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // Slots 0 to 4 are not in this map, so the mapping step fills them without an id lookup;
        // the drawer frame takes slot 5, and the 6 below is the array length.
        viewIdMap.put(R.id.drawerView, 5);
    }
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, which executeBindings points at the selected-tab LiveData.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.drawerLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 selectedTab changed, 0x2 a new view model, 0x4 everything.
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
        // Bit 0x2 makes the next pass reload the click commands and re-read the selected tab from
        // the new view model; other ids return false.
        if (12 == variableId) {
            this.mViewModel = (com.solvetix.qing.ui.MainActivityViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(12);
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
                return onChangeViewModelSelectedTab(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTab(int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which lets the base class schedule a pass;
        // other ids leave the flags unchanged.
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
        // Taking and clearing the flags together means a change arriving during this pass sets
        // fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solvetix.qing.ui.MainActivityViewModel viewModel = mViewModel;
        ClickCommand viewModelRealtimeLoader = null;
        ClickCommand viewModelDayHourLoader = null;
        ClickCommand viewModelDailyLoader = null;
        ClickCommand viewModelHourlyLoader = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSelectedTab = null;
        java.lang.Integer viewModelSelectedTabGet = null;
        boolean viewModelSelectedTabInt0 = false;
        boolean viewModelSelectedTabInt1 = false;
        boolean viewModelSelectedTabInt2 = false;
        boolean viewModelSelectedTabInt3 = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x6 covers the view-model and everything bits. A tab change alone (0x1) skips this
            // block and the matching block below, so the commands already bound stay in place.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelRealtimeLoader = viewModel.realtimeLoader;
                viewModelDayHourLoader = viewModel.dayHourLoader;
                viewModelDailyLoader = viewModel.dailyLoader;
                viewModelHourlyLoader = viewModel.hourlyLoader;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelSelectedTab = viewModel.selectedTab;
                }
                // Moves the slot-0 observer onto the current LiveData, or drops it when the view
                // model is null, so later values reach onFieldChange.
                updateLiveDataRegistration(0, viewModelSelectedTab);
                if (viewModelSelectedTab != null) {
                    viewModelSelectedTabGet = viewModelSelectedTab.getValue();
                }
                // safeUnbox turns null into 0, so with no view model or no value the first tab is
                // selected; a value of 2 makes only the third flag true.
                viewModelSelectedTabInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedTabGet) == 0;
                viewModelSelectedTabInt1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedTabGet) == 1;
                viewModelSelectedTabInt2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedTabGet) == 2;
                viewModelSelectedTabInt3 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedTabGet) == 3;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            JsonUtils.bindClickCommand(this.mboundView1, viewModelRealtimeLoader, false);
            JsonUtils.bindClickCommand(this.mboundView2, viewModelDayHourLoader, false);
            JsonUtils.bindClickCommand(this.mboundView3, viewModelDailyLoader, false);
            JsonUtils.bindClickCommand(this.mboundView4, viewModelHourlyLoader, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A value from 0 to 3 selects exactly one tab; any other value leaves all four
            // unselected.
            this.mboundView1.setSelected(viewModelSelectedTabInt0);
            this.mboundView2.setSelected(viewModelSelectedTabInt1);
            this.mboundView3.setSelected(viewModelSelectedTabInt2);
            this.mboundView4.setSelected(viewModelSelectedTabInt3);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
