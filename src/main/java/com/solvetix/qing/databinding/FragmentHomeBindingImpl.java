/*
 * Binds a layout rooted at a ConstraintLayout. viewIdMap places eleven views in slots 1 to 11, and
 * the constructor hands them with the root to the superclass as images, layouts, plain views, a
 * text and a ViewPager. The layout binds no variable, so a pass only clears mDirtyFlags.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Covers every slot except 0, so only the root is found by tag. The entry with value 1
        // fills bindings[1], which is cast to ViewPager and passed last.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(2131297663, 1);
        viewIdMap.put(2131297639, 2);
        viewIdMap.put(2131296485, 3);
        viewIdMap.put(2131297481, 4);
        viewIdMap.put(2131296487, 5);
        viewIdMap.put(2131296511, 6);
        viewIdMap.put(2131297279, 7);
        viewIdMap.put(2131296520, 8);
        viewIdMap.put(2131297278, 9);
        viewIdMap.put(2131297149, 10);
        viewIdMap.put(2131297333, 11);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 12-slot array; 12 must exceed the highest mapped index, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order, so each index follows the superclass parameter
        // it feeds. Swapping two indices of different widget types throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        // Only the root was tagged, so it is the only tag cleared before the binding is attached
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with a single nonzero bit; executeBindings treats any nonzero
                // value the same.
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
        // Accepts id 9 and checks that the value is a HomeFragmentViewModel. It keeps nothing and
        // marks nothing dirty, and any other id returns false.
        if (9 == variableId) {
            // nothing in the layout is bound; only the variable's type is checked
            com.solvetix.qing.ui.home.HomeFragmentViewModel viewModel = (com.solvetix.qing.ui.home.HomeFragmentViewModel) variable;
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
        // Resets the flags; there are no views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
