/*
 * Holds the views of a layout whose root is a NestedScrollView and prepares them for a binding
 * pass. The static viewIdMap tells mapBindings which array slot each view id fills, and the
 * private constructor casts those slots into the typed superclass fields. No layout expression
 * reads a variable, so invalidateAll, setVariable and executeBindings only move mDirtyFlags
 * between nonzero and zero. hasPendingBindings reports that state.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDaysWeatherChildBindingImpl extends FragmentDaysWeatherChildBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Maps 26 view ids to slots 2 through 27 of the 28-slot bindings array. Slots 0 and 1 have
        // no entry, so mapBindings finds those two views by their tags. Each value must match the
        // slot the constructor casts: the entry with value 15 fills bindings[15], which is cast to
        // LifeServiceView.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(2131296521, 2);
        viewIdMap.put(2131297584, 3);
        viewIdMap.put(2131297561, 4);
        viewIdMap.put(2131297567, 5);
        viewIdMap.put(2131297586, 6);
        viewIdMap.put(2131297587, 7);
        viewIdMap.put(2131297511, 8);
        viewIdMap.put(2131297576, 9);
        viewIdMap.put(2131297582, 10);
        viewIdMap.put(2131297544, 11);
        viewIdMap.put(2131297471, 12);
        viewIdMap.put(2131297147, 13);
        viewIdMap.put(2131297311, 14);
        viewIdMap.put(2131297131, 15);
        viewIdMap.put(2131297142, 16);
        viewIdMap.put(2131297267, 17);
        viewIdMap.put(2131297229, 18);
        viewIdMap.put(2131297472, 19);
        viewIdMap.put(2131297470, 20);
        viewIdMap.put(2131297473, 21);
        viewIdMap.put(2131297543, 22);
        viewIdMap.put(2131297542, 23);
        viewIdMap.put(2131297551, 24);
        viewIdMap.put(2131297532, 25);
        viewIdMap.put(2131297490, 26);
        viewIdMap.put(2131297536, 27);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentDaysWeatherChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 28 must exceed the highest index in viewIdMap, 27. A view the layout
        // lacks leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, viewIdMap));
    }
    private FragmentDaysWeatherChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. A slot holding a
        // different widget type than its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.solvetix.qing.widget.LifeServiceView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (com.solvetix.qing.widget.ArcProgressBar) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (com.solvetix.qing.widget.MarqueTextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags used to find slots 0 and 1, then records this binding on the root view
        // so it can be looked up from that view.
        this.scrollView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value rather than ORing into it. Only nonzero
                // versus zero matters, because executeBindings never inspects the bits.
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
        // Only id 5 is accepted. A value of another type makes the cast throw ClassCastException,
        // null passes, and mDirtyFlags is left untouched, so no rebind is requested.
        if (5 == variableId) {
            // nothing in the layout is bound; only the variable's type is checked
            com.solvetix.qing.ui.daysweather.DaysWeatherChildFragmentViewModel viewModel = (com.solvetix.qing.ui.daysweather.DaysWeatherChildFragmentViewModel) variable;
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
        // With nothing bound, clearing the flags under the lock is the whole pass;
        // hasPendingBindings then stays false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
