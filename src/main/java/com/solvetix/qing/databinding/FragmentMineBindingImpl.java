/*
 * Attaches MineFragmentViewModel to the mine tab. mapBindings builds a 14-slot array, taking slots
 * 0 to 8 from binding tags and slots 9 to 13 from ids through viewIdMap. Five LiveData fields are
 * observed as local fields 0 to 4, and a change to one reaches onFieldChange, which sets that
 * field's bit in mDirtyFlags. setVariable sets the view-model bit and invalidateAll the everything
 * bit, each followed by a rebind request. executeBindings takes and clears the bits under the
 * lock, rereads only the values whose own bit or a view-model bit is set, re-registers their
 * LiveData and updates only the matching views.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvetix.qing.R;

import common.util.JsonUtils;
import lib.mvvm.base.binding.command.ClickCommand;

/**
 * Binds title and billDayText to titleText and subtitleText, the six commands to the six rows, and
 * shows the voice, push and vibrate rows selected while their switch is on.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Slots 9 to 13 hold views with no binding expression. Slots 0 to 8 are absent because
     * mapBindings finds those views by tag.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.headerImageView, 9);
        viewIdMap.put(R.id.settingsImageView, 10);
        viewIdMap.put(R.id.leftLayout, 11);
        viewIdMap.put(R.id.middleLayout, 12);
        viewIdMap.put(R.id.rightLayout, 13);
    }
    /**
     * mboundView3 to mboundView8 each receive a click command. mboundView3 to mboundView5 also
     * have their selected state driven by a Boolean LiveData.
     */
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData local fields, ids 0 to 4, so the ids passed to
        // updateLiveDataRegistration must stay below it.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The three views handed to the superclass have their tags cleared through its fields,
        // like mboundView3 to mboundView8 below.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // The first pass binds everything. With no view model yet, the six rows get null commands,
        // the two texts get null, and the three selected states are false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of ORing is enough, because every mask tested in executeBindings
        // contains 0x40, so the narrower bits add nothing.
        synchronized(this) {
                // 0x1 title changed, 0x2 billDayText changed, 0x4 voiceSwitch changed, 0x8 pushStatus changed, 0x10 vibrateSwitch changed, 0x20 a new view model, 0x40 everything.
                mDirtyFlags = 0x40L;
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
        // Only variable id 14 takes effect; other ids return false and change nothing.
        if (14 == variableId) {
            this.mViewModel = (com.solvetix.qing.ui.mine.MineFragmentViewModel) variable;
            synchronized(this) {
                // Bit 0x20 alone reaches every branch of executeBindings, since each mask from
                // 0x60 to 0x70 contains it. A new view model therefore rereads all six commands
                // and re-registers all five LiveData fields.
                mDirtyFlags |= 0x20L;
            }
            // Tells property-change listeners on this binding that property 14 changed.
            notifyPropertyChanged(14);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 title, 1 billDayText, 2
        // voiceSwitch, 3 pushStatus and 4 vibrateSwitch. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle(fieldId);
            case 1 :
                return onChangeViewModelBillDayText(fieldId);
            case 2 :
                return onChangeViewModelVoiceSwitch(fieldId);
            case 3 :
                return onChangeViewModelPushStatus(fieldId);
            case 4 :
                return onChangeViewModelVibrateSwitch(fieldId);
        }
        return false;
    }
    /**
     * Each handler accepts only field id 0, which is what a LiveData change reports. It sets its
     * own bit and returns true so a pass is requested; any other id returns false. Bit 0x1
     * refreshes only titleText.
     */
    private boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes only subtitleText on the next pass.
     */
    private boolean onChangeViewModelBillDayText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only mboundView3's selected state.
     */
    private boolean onChangeViewModelVoiceSwitch(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only mboundView4's selected state.
     */
    private boolean onChangeViewModelPushStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes only mboundView5's selected state.
     */
    private boolean onChangeViewModelVibrateSwitch(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A LiveData change arriving during the pass sets its bit after this clear, so it is
            // picked up by the next pass.
            mDirtyFlags = 0;
        }
        com.solvetix.qing.ui.mine.MineFragmentViewModel viewModel = mViewModel;
        ClickCommand viewModelSettingsCommand = null;
        ClickCommand viewModelHelpCommand = null;
        ClickCommand viewModelPrivacyCommand = null;
        ClickCommand viewModelAccountCommand = null;
        ClickCommand viewModelCacheCommand = null;
        ClickCommand viewModelUpdateCommand = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBillDayText = null;
        java.lang.String viewModelBillDayTextGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVoiceSwitch = null;
        java.lang.Boolean viewModelVoiceSwitchGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPushStatus = null;
        java.lang.Boolean viewModelPushStatusGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVibrateSwitch = null;
        java.lang.Boolean viewModelVibrateSwitchGet = null;
        // These default to false, so a null view model, a null LiveData or a null value leaves the
        // row unselected.
        boolean viewModelVoiceSwitchBoolean = false;
        boolean viewModelPushStatusBoolean = false;
        boolean viewModelVibrateSwitchBoolean = false;

        // 0x7f is every bit. Example: pushStatus changes, so the flags are 0x8. That passes 0x7f,
        // fails 0x60 so no commands are rebound, and passes only 0x68, so only pushStatus is read
        // and only mboundView4.setSelected runs.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Commands are plain fields with no observer, so they are reread only for bit 0x20 or
            // 0x40.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                viewModelSettingsCommand = viewModel.settingsCommand;
                viewModelHelpCommand = viewModel.helpCommand;
                viewModelPrivacyCommand = viewModel.privacyCommand;
                viewModelAccountCommand = viewModel.accountCommand;
                viewModelCacheCommand = viewModel.cacheCommand;
                viewModelUpdateCommand = viewModel.updateCommand;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                // Registration runs even when viewModel is null. Passing null drops the observer
                // in slot 0, so an old view model's title no longer triggers passes.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelBillDayText = viewModel.billDayText;
                }
                // Each LiveData keeps its own slot, so a change dirties only its own bit.
                updateLiveDataRegistration(1, viewModelBillDayText);
                if (viewModelBillDayText != null) {
                    viewModelBillDayTextGet = viewModelBillDayText.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelVoiceSwitch = viewModel.voiceSwitch;
                }
                updateLiveDataRegistration(2, viewModelVoiceSwitch);
                if (viewModelVoiceSwitch != null) {
                    viewModelVoiceSwitchGet = viewModelVoiceSwitch.getValue();
                }
                // safeUnbox turns a null Boolean into false instead of throwing.
                viewModelVoiceSwitchBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVoiceSwitchGet);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelPushStatus = viewModel.pushStatus;
                }
                updateLiveDataRegistration(3, viewModelPushStatus);
                if (viewModelPushStatus != null) {
                    viewModelPushStatusGet = viewModelPushStatus.getValue();
                }
                viewModelPushStatusBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPushStatusGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelVibrateSwitch = viewModel.vibrateSwitch;
                }
                updateLiveDataRegistration(4, viewModelVibrateSwitch);
                if (viewModelVibrateSwitch != null) {
                    viewModelVibrateSwitchGet = viewModelVibrateSwitch.getValue();
                }
                viewModelVibrateSwitchBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVibrateSwitchGet);
            }
        }
        // The commands go, in order, to mboundView3 settings, mboundView4 help, mboundView5
        // privacy, mboundView6 account, mboundView7 cache and mboundView8 update.
        if ((dirtyFlags & 0x60L) != 0) {
            JsonUtils.bindClickCommand(this.mboundView3, viewModelSettingsCommand, false);
            JsonUtils.bindClickCommand(this.mboundView4, viewModelHelpCommand, false);
            JsonUtils.bindClickCommand(this.mboundView5, viewModelPrivacyCommand, false);
            JsonUtils.bindClickCommand(this.mboundView6, viewModelAccountCommand, false);
            JsonUtils.bindClickCommand(this.mboundView7, viewModelCacheCommand, false);
            JsonUtils.bindClickCommand(this.mboundView8, viewModelUpdateCommand, false);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelBillDayTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // mboundView3 carries both settingsCommand and the voiceSwitch selection, and each is
            // refreshed under its own mask.
            this.mboundView3.setSelected(viewModelVoiceSwitchBoolean);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView4.setSelected(viewModelPushStatusBoolean);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView5.setSelected(viewModelVibrateSwitchBoolean);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
