/*
 * Binds the days-weather layout. viewIdMap places four views in slots 1 to 4, and the constructor
 * passes them to the superclass. The layout has no variables, so the binding only tracks whether a
 * pass is due, and the pass just clears that mark.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeDaysWeatherBindingImpl extends FragmentHomeDaysWeatherBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Slot 0, the root LinearLayout, has no entry and is found by tag. The entry with value 1
        // fills bindings[1], which is cast to RecyclerView.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(2131297310, 1);
        viewIdMap.put(2131297633, 2);
        viewIdMap.put(2131297505, 3);
        viewIdMap.put(2131296499, 4);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentHomeDaysWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 5 must exceed the highest mapped index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private FragmentHomeDaysWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The root is a separate LinearLayout from container, which comes from bindings[2].
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variable bits, the single bit 0x1 is enough to mark a pass as pending.
                mDirtyFlags = 0x1L;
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
            // Reports every id as set without reading or storing the value, so no call is
            // rejected.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the flags under the lock; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
