/*
 * Holds the home page's views for code that drives them directly. A subclass locates them and
 * passes them in a fixed order to the constructor. The constructor forwards the binding component,
 * root and local field count to ViewDataBinding and keeps each view in a final field. No variable
 * or other state exists beyond those references.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The home page's views: the city pager, the header over it (location icon, city name, search and
 * broadcast buttons) and the dot indicator of the pages. No view takes a value from the view model.
 */
public abstract class FragmentHomeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView locationIcon;
    @NonNull
    public final android.widget.ImageView searchButton;
    @NonNull
    public final android.widget.ImageView broadcastButton;
    @NonNull
    public final android.widget.ImageView homeBackground;
    @NonNull
    public final android.widget.LinearLayout dotsContainer;
    @NonNull
    public final android.widget.RelativeLayout dotIndicatorGroup;
    /**
     * loadingView, indicatorView and headerLayout are declared as plain View. A caller needing a
     * subclass method must cast, and the cast fails if the layout holds another type there.
     */
    @NonNull
    public final android.view.View loadingView;
    @NonNull
    public final android.view.View indicatorView;
    @NonNull
    public final android.widget.TextView cityNameText;
    @NonNull
    public final android.view.View headerLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Parameters are positional. Swapping two of the four ImageViews, or two of the three plain
     * Views, compiles but stores each under the other's field.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView locationIcon
        , android.widget.ImageView searchButton
        , android.widget.ImageView broadcastButton
        , android.widget.ImageView homeBackground
        , android.widget.LinearLayout dotsContainer
        , android.widget.RelativeLayout dotIndicatorGroup
        , android.view.View loadingView
        , android.view.View indicatorView
        , android.widget.TextView cityNameText
        , android.view.View headerLayout
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.locationIcon = locationIcon;
        this.searchButton = searchButton;
        this.broadcastButton = broadcastButton;
        this.homeBackground = homeBackground;
        this.dotsContainer = dotsContainer;
        this.dotIndicatorGroup = dotIndicatorGroup;
        this.loadingView = loadingView;
        this.indicatorView = indicatorView;
        this.cityNameText = cityNameText;
        this.headerLayout = headerLayout;
        this.viewPager = viewPager;
    }

}
