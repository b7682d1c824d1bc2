/*
 * Declares no view fields and no variables; the constructor only passes the binding component,
 * root and observed-field count to ViewDataBinding.
 */
package com.solvetix.qing.databinding;

import android.view.View;

/**
 * The about page. AboutUsActivity sets it as plain content and looks its views up by id, so
 * nothing here is bound.
 */
public abstract class ActivityAboutUsBinding extends androidx.databinding.ViewDataBinding {

    public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
