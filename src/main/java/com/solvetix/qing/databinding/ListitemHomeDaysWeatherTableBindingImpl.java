/*
 * Resolves the table row's views and runs the binding cycle for a layout with no variables.
 * mapBindings collects the tagged root into slot 0 and the five id-listed views into slots 1 to 5.
 * The private constructor casts them into the parent's fields and keeps the root itself in
 * mboundView0. invalidateAll marks the binding dirty and schedules a rebind, and executeBindings
 * only clears that mark.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvetix.qing.R;

public class ListitemHomeDaysWeatherTableBindingImpl extends ListitemHomeDaysWeatherTableBinding  {

    /**
     * Assigns slots 1 to 5 to the view ids. Slot 0 belongs to the root, which mapBindings finds by
     * its layout tag.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.tvWeek, 1);
        viewIdMap.put(R.id.tvDate, 2);
        viewIdMap.put(R.id.ivWeather, 3);
        viewIdMap.put(R.id.tvWeather, 4);
        viewIdMap.put(R.id.tvTemperature, 5);
    }
    /**
     * The root LinearLayout is kept here because the parent class has no field for it.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ListitemHomeDaysWeatherTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private ListitemHomeDaysWeatherTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. For example, ivWeather comes from slot 3 and
        // tvWeek from slot 1, so these indices must track viewIdMap.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag used to locate the root, then setRootTag links this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the single dirty bit and requesting a rebind keeps hasPendingBindings true until
        // the scheduled executeBindings clears it.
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
        // Local field count is 0, so no observed field can ever request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions in the layout, running the bindings only resets the dirty mark.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
