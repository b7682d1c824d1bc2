/*
 * Binds the home child layout to a HomeFragmentChildViewModel. Three dirty bits drive the passes:
 * 0x1 when the observed selectedIndex LiveData changes, 0x2 when a new view model is set, and 0x4
 * from invalidateAll. executeBindings copies and clears these bits, then rebinds click commands
 * only for 0x2 or 0x4. It recomputes which of titleText and subtitleText is selected whenever any
 * bit is set.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvetix.qing.R;

import common.util.JsonUtils;
import lib.mvvm.base.binding.command.ClickCommand;

public class FragmentHomeChildBindingImpl extends FragmentHomeChildBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // Maps 17 ids to slots 6 through 22. Slots 0 to 5 are the root and five bound views, which
        // are found by tag instead. The scrollView entry fills bindings[6], which becomes the
        // NestedScrollView argument.
        viewIdMap.put(R.id.scrollView, 6);
        viewIdMap.put(2131296500, 7);
        viewIdMap.put(2131297494, 8);
        viewIdMap.put(2131297640, 9);
        viewIdMap.put(2131297618, 10);
        viewIdMap.put(2131297668, 11);
        viewIdMap.put(2131297669, 12);
        viewIdMap.put(2131297614, 13);
        viewIdMap.put(2131297311, 14);
        viewIdMap.put(2131296445, 15);
        viewIdMap.put(2131297613, 16);
        viewIdMap.put(2131297353, 17);
        viewIdMap.put(2131297630, 18);
        viewIdMap.put(2131296438, 19);
        viewIdMap.put(2131297131, 20);
        viewIdMap.put(2131297138, 21);
        viewIdMap.put(2131296446, 22);
    }

    public FragmentHomeChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23-slot array must exceed the highest mapped index, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, viewIdMap));
    }
    private FragmentHomeChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which later holds the selectedIndex
        // registration.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.solvetix.qing.widget.LifeServiceView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (com.solvetix.qing.widget.RealtimeView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.solvetix.qing.widget.SwitchOption) bindings[17]
            , (com.solvetix.qing.widget.MarqueTextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[9]
            , (com.solvetix.qing.widget.WeatherCard) bindings[11]
            , (com.solvetix.qing.widget.WeatherCard) bindings[12]
            );
        // Clears the tags on the six tag-located views (slots 0 to 5). These are the root and the
        // five views the pass writes to.
        this.rootLayout.setTag(null);
        this.realtimeView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.weatherLayout.setTag(null);
        this.toolsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which still falls inside both the 0x6 and 0x7 masks, so the first
                // pass binds commands and selection.
                mDirtyFlags = 0b100L;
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
        // Stores the view model and sets 0x2 so the next pass re-reads its commands and
        // selectedIndex. notifyPropertyChanged(8) informs observers of this binding of the change,
        // and requestRebind schedules the pass.
        if (8 == variableId) {
            this.mViewModel = (com.solvetix.qing.ui.home.HomeFragmentChildViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the selectedIndex LiveData, is observed. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedIndex(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSelectedIndex(int fieldId) {
        // 0 means every property of the observed value changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only 0x1, so the next pass updates the selection states but leaves the
                    // click commands as they are. Returning true asks the base class to schedule
                    // that pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a bit set by another call after the copy
        // survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solvetix.qing.ui.home.HomeFragmentChildViewModel viewModel = mViewModel;
        boolean viewModelSelectedIndexInt1 = false;
        boolean viewModelSelectedIndexInt0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedIndex1 = null;
        java.lang.Integer viewModelSelectedIndexGetValue = null;
        ClickCommand viewModelMoreCommand = null;
        ClickCommand viewModelShareCommand = null;
        ClickCommand viewModelRefreshCommand = null;

        // 0x7 is true for any of the three bits, so the selected index is re-read after a LiveData
        // change, a new view model or invalidateAll.
        if ((dirtyFlags & 0x7L) != 0) {



                    // The commands are only re-read for 0x2 or 0x4. With a null view model they
                    // stay null and are bound as null.
                    if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                        // read viewModel.moreCommand
                        viewModelMoreCommand = viewModel.moreCommand;
                        // read viewModel.shareCommand
                        viewModelShareCommand = viewModel.shareCommand;
                    }


                    // read viewModel.selectedIndex
                    viewModelSelectedIndex1 = null;
                    if (viewModel != null) {
                        // read viewModel.selectedIndex
                        viewModelSelectedIndex1 = viewModel.selectedIndex;
                    }
                    // Moves observer slot 0 to the current LiveData, dropping the previous view
                    // model's LiveData or clearing the slot when it is null. The LiveData is only
                    // observed once a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, viewModelSelectedIndex1);


                    // A null LiveData or null value leaves the Integer null, and safeUnbox turns
                    // that into 0. Example: value 1 gives Int1 true and Int0 false, so titleText
                    // is selected. Null or 0 selects subtitleText. Any other value, such as 2,
                    // selects neither.
                    if (viewModelSelectedIndex1 != null) {
                        // read viewModel.selectedIndex.getValue()
                        viewModelSelectedIndexGetValue = viewModelSelectedIndex1.getValue();
                    }


                    // read ViewModelSelectedIndexGetValue == 0
                    viewModelSelectedIndexInt0 = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedIndexGetValue)) == (0));
                    // read ViewModelSelectedIndexGetValue == 1
                    viewModelSelectedIndexInt1 = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedIndexGetValue)) == (1));
        }
        // Binds only for 0x2 or 0x4. A pure selectedIndex change (0x1) keeps the commands already
        // attached.
        if ((dirtyFlags & 0x6L) != 0) {

            // realtimeView and weatherLayout both receive moreCommand. titleText gets
            // refreshCommand and subtitleText gets shareCommand.
            JsonUtils.bindClickCommand(this.realtimeView, viewModelMoreCommand, false);
            JsonUtils.bindClickCommand(this.titleText, viewModelRefreshCommand, false);
            JsonUtils.bindClickCommand(this.subtitleText, viewModelShareCommand, false);
            JsonUtils.bindClickCommand(this.weatherLayout, viewModelMoreCommand, false);
        }
        // Selection runs for every pass; titleText tracks index 1 and subtitleText tracks index 0.
        if ((dirtyFlags & 0x7L) != 0) {

            if (this.titleText != null) {
                this.titleText.setSelected(viewModelSelectedIndexInt1);
            }
            if (this.subtitleText != null) {
                this.subtitleText.setSelected(viewModelSelectedIndexInt0);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
