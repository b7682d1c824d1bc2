/*
 * Holds the root drawer layout and the frame layout inside it, and the view model whose loader
 * commands and selected tab the subclass binds to four text views.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * The main screen: the page container, the four bottom tabs and the city drawer. Each tab runs its
 * loader command and is selected while selectedTab holds its index.
 */
public abstract class ActivityMainBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public com.solvetix.qing.ui.MainActivityViewModel mViewModel;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.widget.FrameLayout drawerView;

    /**
     * drawerLayout is mapped slot 0 and drawerView slot 5; the four tab views have no fields here
     * and exist only in the subclass.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , android.widget.FrameLayout drawerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.drawerView = drawerView;
    }
}
