/*
 * Declares a binding with no view fields and no variables, so only the root and base-class
 * behaviour are reachable through it.
 */
package com.solvetix.qing.databinding;

import android.view.View;

/**
 * A mapped layout that no screen uses; it holds nothing.
 */
public abstract class ActivityPhotoChooseBinding extends androidx.databinding.ViewDataBinding {

    public ActivityPhotoChooseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
