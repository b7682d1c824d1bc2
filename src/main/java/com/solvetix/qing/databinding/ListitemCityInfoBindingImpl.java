/*
 * Fills the city row's view fields from an inflated layout and runs the binding cycle for a layout
 * that has no variables or expressions. The public constructor has mapBindings gather the tagged
 * root and the four id-listed views into one array. The private constructor casts each slot into
 * its field. invalidateAll then marks the binding dirty so a rebind is scheduled, and
 * executeBindings only clears that mark.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvetix.qing.R;

public class ListitemCityInfoBindingImpl extends ListitemCityInfoBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which
     * mapBindings finds by its layout tag.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.ivWeather, 1);
        viewIdMap.put(R.id.tvCityName, 2);
        viewIdMap.put(R.id.tvTemperature, 3);
        viewIdMap.put(R.id.ivDelete, 4);
    }

    public ListitemCityInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 is the root plus the four mapped ids, so every slot number in viewIdMap
        // must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private ListitemCityInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order. ivDelete is slot 4 and
        // ivWeather is slot 1, so any change to viewIdMap must be matched in these casts.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tag that mapBindings read, then setRootTag attaches this binding to
        // the root so it can be retrieved from that view later.
        this.layoutItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 1 is the only flag. Setting it under the lock and then requesting a rebind makes
        // hasPendingBindings report true until executeBindings runs.
        synchronized(this) {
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
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so a rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
