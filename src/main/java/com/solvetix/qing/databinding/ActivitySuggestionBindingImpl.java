/*
 * Two-way binds the content field to viewModel.content and the contact field to viewModel.contact.
 * It shows wordCountText from a LiveData and attaches submitCommand to the submit text. Each
 * observed source has a dirty bit, with two more bits for a new view model and a full bind.
 * onFieldChange routes local ids 0, 1 and 2 to the matching bit. executeBindings snapshots the
 * bits and refreshes only the sources they select, then writes the views. Text typed into either
 * field goes back through its inverse listener and comes round again as a field change.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvetix.qing.R;

import common.util.JsonUtils;
import lib.mvvm.base.binding.command.ClickCommand;

public class ActivitySuggestionBindingImpl extends ActivitySuggestionBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // Slots 5 to 7 are id-mapped; slots 1 to 4 are filled from binding tags.
        viewIdMap.put(R.id.ivBack, 5);
        viewIdMap.put(R.id.tvTitle, 6);
        viewIdMap.put(R.id.listView, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.EditText mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    // The text typed into etContent goes back to viewModel.content.
    private androidx.databinding.InverseBindingListener etContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            com.solvetix.qing.ui.mine.SuggestionViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.content != null) {
                viewModel.content.set(callbackArg_0);
            }
        }
    };
    // The text typed into mboundView3 goes back to viewModel.contact.
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            com.solvetix.qing.ui.mine.SuggestionViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.contact != null) {
                viewModel.contact.set(callbackArg_0);
            }
        }
    };

    public ActivitySuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root 0, four tagged views 1 to 4, three id-mapped views 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }
    private ActivitySuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 content, 1 contact, 2 wordCountText.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ListView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags so the views no longer carry layout markers.
        this.mboundView0.setTag(null);
        this.etContent.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 content changed, 0x2 contact changed, 0x4 wordCountText changed, 0x8 a new view model, 0x10 everything.
                mDirtyFlags = 0x10L;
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
        // Only id 18 is accepted; other ids return false.
        if (18 == variableId) {
            this.mViewModel = (com.solvetix.qing.ui.mine.SuggestionViewModel) variable;
            synchronized(this) {
                // The view-model bit (0x8) makes the next bind reread every source and the submit
                // command.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(18);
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
            // Local ids match the updateRegistration indices used in executeBindings; an unknown
            // id returns false.
            case 0 :
                return onChangeViewModelContent(fieldId);
            case 1 :
                return onChangeViewModelContact(fieldId);
            case 2 :
                return onChangeViewModelWordCountText(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContact(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWordCountText(int fieldId) {
        // LiveData updates also arrive with fieldId 0, so the word count is refreshed the same way
        // as the two text fields.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes during the write set bits for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solvetix.qing.ui.mine.SuggestionViewModel viewModel = mViewModel;
        ClickCommand viewModelSubmitCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        java.lang.String viewModelContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContact = null;
        java.lang.String viewModelContactGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWordCountText = null;
        java.lang.String viewModelWordCountTextGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 is a new view model or a full bind, the only cases where the command is reread.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelSubmitCommand = viewModel.submitCommand;
            }
            // 0x19 adds the content bit. For example, a contact-only change (0x2) gives 0x2 & 0x19
            // = 0, so content is skipped, while 0x2 & 0x1a = 0x2 rereads contact.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelContent = viewModel.content;
                }
                // Swaps the observer onto the current content field, or removes it for null.
                updateRegistration(0, viewModelContent);
                if (viewModelContent != null) {
                    viewModelContentGet = viewModelContent.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelContact = viewModel.contact;
                }
                updateRegistration(1, viewModelContact);
                if (viewModelContact != null) {
                    viewModelContactGet = viewModelContact.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelWordCountText = viewModel.wordCountText;
                }
                // Observes the LiveData under local id 2; getValue can be null before a value is
                // posted, and the text is then set from null.
                updateLiveDataRegistration(2, viewModelWordCountText);
                if (viewModelWordCountText != null) {
                    viewModelWordCountTextGet = viewModelWordCountText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Submit command goes to mboundView4 only on a new view model or a full bind.
            JsonUtils.bindClickCommand(this.mboundView4, viewModelSubmitCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, viewModelContentGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelContactGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The word count is shown in mboundView2 and has no inverse listener, so it is display
            // only.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelWordCountTextGet);
        }
        // Both watchers are attached once, on the full bind alone.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, null, null, null, etContentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
