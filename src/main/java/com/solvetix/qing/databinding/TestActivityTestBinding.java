/*
 * Binding type for a layout with no named views and no variables; it only passes its arguments up.
 */
package com.solvetix.qing.databinding;

import android.view.View;

/**
 * A mapped layout that no screen uses; it holds nothing.
 */
public abstract class TestActivityTestBinding extends androidx.databinding.ViewDataBinding {

    public TestActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
