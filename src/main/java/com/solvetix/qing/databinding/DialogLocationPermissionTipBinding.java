/*
 * Abstract base for a layout with no named views and no variables, adding only a static inflate.
 */
package com.solvetix.qing.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvetix.qing.R;

/**
 * The location permission tip shown in a popup: one text, nothing bound.
 */
public abstract class DialogLocationPermissionTipBinding extends androidx.databinding.ViewDataBinding {

    public DialogLocationPermissionTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogLocationPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogLocationPermissionTipBinding>inflateInternal(inflater, R.layout.dialog_location_permission_tip, null, false, DataBindingUtil.getDefaultComponent());
    }
}
