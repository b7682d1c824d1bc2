/*
 * Declares the typed view holder for the home child layout. It exposes the root, ad containers,
 * animation, detail and realtime views, an hourly list, a day toggle and cards as final fields,
 * plus a bindable view model. A subclass inflates the layout and passes every located view to the
 * constructor. The subclass writes mViewModel through setVariable and reads it during each binding
 * pass.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.solvetix.qing.ui.home.HomeFragmentChildViewModel;

public abstract class FragmentHomeChildBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Stays null until setVariable with id 8 stores it. A null value is handled by the binding
     * pass, which then skips the commands and treats the selected index as 0.
     */
    @Bindable
    public HomeFragmentChildViewModel mViewModel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Filled from the adFrame argument; bottomAdContainer below takes adFrame300.
     */
    @NonNull
    public final android.widget.FrameLayout topAdContainer;
    @NonNull
    public final android.widget.FrameLayout bottomAdContainer;
    /**
     * Filled from lifeServiceView; weatherDescText takes tipTextView and headerLayout takes
     * topLayout.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView weatherAnimView;
    @NonNull
    public final com.solvetix.qing.widget.LifeServiceView dailyDetailView;
    @NonNull
    public final com.solvetix.qing.widget.RealtimeView realtimeView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView hoursRecyclerView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.solvetix.qing.widget.SwitchOption dayToggleView;
    @NonNull
    public final com.solvetix.qing.widget.MarqueTextView weatherDescText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.LinearLayout weatherLayout;
    @NonNull
    public final android.widget.LinearLayout toolsLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.solvetix.qing.widget.WeatherCard todayCard;
    @NonNull
    public final com.solvetix.qing.widget.WeatherCard tomorrowCard;

    /**
     * Of the 23 views passed in, 18 are kept, some under the names the home page uses.
     * adFrame800, lifeView, textView6, textView8 and toolsView are not stored.
     */
    public FragmentHomeChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.FrameLayout adFrame800
        , android.widget.FrameLayout adFrame
        , android.widget.FrameLayout adFrame300
        , com.airbnb.lottie.LottieAnimationView animationView
        , com.solvetix.qing.widget.LifeServiceView lifeServiceView
        , android.widget.LinearLayout lifeView
        , com.solvetix.qing.widget.RealtimeView realtimeView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.core.widget.NestedScrollView scrollView
        , com.solvetix.qing.widget.SwitchOption switchOption
        , com.solvetix.qing.widget.MarqueTextView tipTextView
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView textView6
        , android.widget.TextView textView8
        , android.widget.LinearLayout topLayout
        , android.widget.LinearLayout weatherLayout
        , android.widget.LinearLayout toolsLayout
        , android.widget.LinearLayout toolsView
        , android.view.View view11
        , com.solvetix.qing.widget.WeatherCard weatherViewLayout
        , com.solvetix.qing.widget.WeatherCard weatherViewLayout2
        ) {
        // The superclass receives the local field count before any field is set. The subclass
        // passes 1, for the selected-index LiveData it observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.topAdContainer = adFrame;
        this.bottomAdContainer = adFrame300;
        this.weatherAnimView = animationView;
        this.dailyDetailView = lifeServiceView;
        this.realtimeView = realtimeView;
        this.hoursRecyclerView = recyclerView;
        this.scrollView = scrollView;
        this.dayToggleView = switchOption;
        this.weatherDescText = tipTextView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = topLayout;
        this.weatherLayout = weatherLayout;
        this.toolsLayout = toolsLayout;
        this.divider = view11;
        this.todayCard = weatherViewLayout;
        // todayCard and tomorrowCard take the two WeatherCard arguments in the order they are
        // passed.
        this.tomorrowCard = weatherViewLayout2;
    }

}
