/*
 * Binds a life-service details layout rooted at a NestedScrollView. viewIdMap places seven views
 * in slots 1 to 7, and the constructor passes an image, two layouts and four texts to the
 * superclass. The view model is only type-checked, so the dirty flags merely mark a pending pass.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLifeServiceDetailsChildBindingImpl extends FragmentLifeServiceDetailsChildBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Slot 0, the root scroll view, is found by tag; every other slot has an entry. The entry
        // with value 1 fills bindings[1], the ImageView passed first.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(2131296519, 1);
        viewIdMap.put(2131297567, 2);
        viewIdMap.put(2131297151, 3);
        viewIdMap.put(2131297150, 4);
        viewIdMap.put(2131297575, 5);
        viewIdMap.put(2131297499, 6);
        viewIdMap.put(2131297512, 7);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentLifeServiceDetailsChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }
    private FragmentLifeServiceDetailsChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. The two LinearLayouts come from slots 4
        // then 3, and the texts from slots 6, 7, 2 and 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Keeps the root and clears its locating tag before attaching the binding to it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the pass as pending; the exact bit is never examined.
                mDirtyFlags = 0b10L;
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
        // Only id 10 is accepted. A value that is not a LifeServiceDetailsChildViewModel throws
        // ClassCastException, and nothing is stored or marked dirty.
        if (10 == variableId) {
            // nothing in the layout is bound; only the variable's type is checked
            com.solvetix.qing.ui.home.LifeServiceDetailsChildViewModel viewModel = (com.solvetix.qing.ui.home.LifeServiceDetailsChildViewModel) variable;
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
        // Resets the flags so hasPendingBindings turns false; there is nothing to write to the
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
