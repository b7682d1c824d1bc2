/*
 * Holds the settings tab's three id-located views and a bindable view-model slot.
 * FragmentSettingBindingImpl locates the views, passes them in and writes mViewModel from
 * setVariable.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * The settings tab: the push switch, shown selected while pushEnabled is true, the entries run
 * their commands; below them the widget previews and the add-widget button.
 */
public abstract class FragmentSettingBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Read once per pass by FragmentSettingBindingImpl.executeBindings, which takes the five
     * commands and pushEnabled from it.
     */
    @Bindable
    public com.solvetix.qing.ui.setting.SettingFragmentViewModel mViewModel;
    @NonNull
    public final android.widget.TextView addWidgetButton;
    @NonNull
    public final android.widget.LinearLayout addWidgetLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Views are positional, and the subclass passes slot 8, then slot 6, then slot 7.
     */
    public FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addWidgetButton
        , android.widget.LinearLayout addWidgetLayout
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addWidgetButton = addWidgetButton;
        this.addWidgetLayout = addWidgetLayout;
        this.viewPager = viewPager;
    }
}
