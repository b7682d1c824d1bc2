/*
 * Binds a layout rooted at a NestedScrollView that has three nested LinearLayouts reached only by
 * tag. viewIdMap supplies the other four slots, and the private constructor passes the scroll
 * view, an image, a list and two texts to the superclass. Nothing is bound to a variable, so the
 * dirty flags only mark whether a pass is due.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDaysWeatherDetailsChildBindingImpl extends FragmentDaysWeatherDetailsChildBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Maps four view ids to slots 4 through 7 of an 8-slot array. Slots 0 to 3 (the scroll
        // view and three LinearLayouts) come from tags, so they need no entry. For example, the
        // entry with value 7 fills bindings[7], which becomes recyclerView.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(2131297561, 4);
        viewIdMap.put(2131297584, 5);
        viewIdMap.put(2131296521, 6);
        viewIdMap.put(2131297311, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;

    public FragmentDaysWeatherDetailsChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }
    private FragmentDaysWeatherDetailsChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument follows the superclass parameter order: bindings[6] goes in as the
        // ImageView, and bindings[4] and bindings[5] as the two TextViews.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that located slots 0 to 3 and keeps slots 1 to 3 in mboundView0,
        // mboundView1 and mboundView2.
        this.scrollView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[3];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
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
        // Only variable id 6 is recognised. A value of the wrong type throws ClassCastException at
        // the cast, and the dirty flags are not touched.
        if (6 == variableId) {
            // nothing in the layout is bound; only the variable's type is checked
            com.solvetix.qing.ui.home.DaysWeatherDetailsChildViewModel viewModel = (com.solvetix.qing.ui.home.DaysWeatherDetailsChildViewModel) variable;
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
        // The pass has no bindings to apply, so it only resets the flags under the same lock that
        // invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
