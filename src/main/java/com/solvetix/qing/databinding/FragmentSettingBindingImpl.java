/*
 * Attaches SettingFragmentViewModel to the settings tab. mapBindings builds a nine-slot array,
 * taking slots 0 to 5 by binding tag and slots 6 to 8 by id through viewIdMap. The five text rows
 * at slots 1 to 5 each get a click command, and the first also shows pushEnabled as its selected
 * state. pushEnabled is the single observed LiveData, on local field 0. Its changes set bit 0x1, a
 * new view model sets 0x2 and invalidateAll sets 0x4, and executeBindings takes and clears these
 * bits under the lock before reapplying what they cover.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvetix.qing.R;

import common.util.JsonUtils;
import lib.mvvm.base.binding.command.ClickCommand;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    /**
     * Slots 6 to 8 have no binding expression, and the superclass receives them as
     * addWidgetLayout, viewPager and addWidgetButton.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.addWidgetLayout, 6);
        viewIdMap.put(R.id.viewPager, 7);
        viewIdMap.put(R.id.addWidgetButton, 8);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one more than the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is slot 0 for pushEnabled, so the ids passed to
        // updateLiveDataRegistration must stay below 1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are only needed while mapBindings locates the views, so each is cleared
        // once the reference is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The first pass runs with no view model, so the five rows get null commands and
        // mboundView1 is unselected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of ORing is enough, because bit 0x4 is in both masks executeBindings
        // tests, 0x6 and 0x7.
        synchronized(this) {
                // 0x1 pushEnabled changed, 0x2 a new view model, 0x4 everything.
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
        // Only variable id 17 takes effect; other ids return false and change nothing.
        if (17 == variableId) {
            this.mViewModel = (com.solvetix.qing.ui.setting.SettingFragmentViewModel) variable;
            synchronized(this) {
                // 0x2 is in both masks 0x6 and 0x7, so a new view model rereads the commands and
                // re-registers pushEnabled.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only slot, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPushEnabled(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPushEnabled(int fieldId) {
        // A LiveData change reports field id 0; setting 0x1 and returning true requests a pass.
        // Example: pushEnabled flips, so the flags are 0x1. That fails 0x6 and passes 0x7, so only
        // the selected state updates and the commands are untouched.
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
        // A pushEnabled change arriving after this clear keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solvetix.qing.ui.setting.SettingFragmentViewModel viewModel = mViewModel;
        ClickCommand viewModelToggleSettingCommand = null;
        ClickCommand viewModelSuggestionPageCommand = null;
        ClickCommand viewModelFirstWebPageCommand = null;
        ClickCommand viewModelSecondWebPageCommand = null;
        ClickCommand viewModelAboutUsPageCommand = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPushEnabled = null;
        java.lang.Boolean viewModelPushEnabledGet = null;
        boolean viewModelPushEnabledBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // Commands are plain fields with no observer, so they are reread only for bit 0x2 or
            // 0x4.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelToggleSettingCommand = viewModel.toggleSettingCommand;
                viewModelSuggestionPageCommand = viewModel.suggestionPageCommand;
                viewModelFirstWebPageCommand = viewModel.firstWebPageCommand;
                viewModelSecondWebPageCommand = viewModel.secondWebPageCommand;
                viewModelAboutUsPageCommand = viewModel.aboutUsPageCommand;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelPushEnabled = viewModel.pushEnabled;
                }
                // Runs even with a null view model. Passing null drops the observer in slot 0, so
                // an old view model's pushEnabled no longer triggers passes.
                updateLiveDataRegistration(0, viewModelPushEnabled);
                if (viewModelPushEnabled != null) {
                    viewModelPushEnabledGet = viewModelPushEnabled.getValue();
                }
                // A null LiveData or a null value becomes false, leaving mboundView1 unselected.
                viewModelPushEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPushEnabledGet);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The commands go, in order, to mboundView1 toggle, mboundView2 suggestion page,
            // mboundView3 first web page, mboundView4 second web page and mboundView5 about us,
            // each with false as the third argument.
            JsonUtils.bindClickCommand(this.mboundView1, viewModelToggleSettingCommand, false);
            JsonUtils.bindClickCommand(this.mboundView2, viewModelSuggestionPageCommand, false);
            JsonUtils.bindClickCommand(this.mboundView3, viewModelFirstWebPageCommand, false);
            JsonUtils.bindClickCommand(this.mboundView4, viewModelSecondWebPageCommand, false);
            JsonUtils.bindClickCommand(this.mboundView5, viewModelAboutUsPageCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x7 is every bit, so any pass that runs refreshes the selected state, including
            // passes caused only by a new view model.
            this.mboundView1.setSelected(viewModelPushEnabledBoolean);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
