/*
 * Locates the thirteen views of fragment_add_city_list by id and hands them to the superclass.
 * Each view sits in a fixed slot of the array that mapBindings fills, and the root LinearLayout
 * stays here. Nothing is bound: setVariable accepts and ignores every variable, no field is
 * observed, and executeBindings only clears the dirty flag. The flag therefore just reports
 * whether the bind requested in the constructor has run.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvetix.qing.R;

public class FragmentAddCityListBindingImpl extends FragmentAddCityListBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Slots 1 to 13 follow the layout order of the views; slot 0 is the root.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.searchCity, 1);
        viewIdMap.put(R.id.editMode, 2);
        viewIdMap.put(R.id.cityItem, 3);
        viewIdMap.put(R.id.locationCityLayout, 4);
        viewIdMap.put(R.id.locationCityName, 5);
        viewIdMap.put(R.id.locationButton, 6);
        viewIdMap.put(R.id.addLocationCity, 7);
        viewIdMap.put(R.id.locationPermission, 8);
        viewIdMap.put(R.id.locate, 9);
        viewIdMap.put(R.id.cityList, 10);
        viewIdMap.put(R.id.addCity, 11);
        viewIdMap.put(R.id.weatherIcon, 12);
        viewIdMap.put(R.id.temperatureText, 13);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentAddCityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus thirteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }
    private FragmentAddCityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots into the superclass's alphabetical parameter order. For example,
        // addCity is slot 11 yet passed first, and weatherIcon is slot 12 yet passed last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the single dirty bit and asks for the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
            // Any variable id is accepted and ignored, so callers get true even for an id this
            // layout does not declare.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag is cleared; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
