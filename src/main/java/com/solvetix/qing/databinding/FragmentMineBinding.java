/*
 * Declares the typed view holder for the mine layout. It exposes the root ConstraintLayout, three
 * RelativeLayouts and two texts as final fields, plus a bindable MineFragmentViewModel that a
 * subclass fills.
 */
package com.solvetix.qing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.solvetix.qing.ui.mine.MineFragmentViewModel;

public abstract class FragmentMineBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Null until assigned; it is public and not final, so it can be replaced at any time.
     */
    @Bindable
    public MineFragmentViewModel mViewModel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout leftLayout;
    @NonNull
    public final android.widget.RelativeLayout middleLayout;
    @NonNull
    public final android.widget.RelativeLayout rightLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;

    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView headerImageView
        , android.widget.ImageView settingsImageView
        , android.widget.RelativeLayout leftLayout
        , android.widget.RelativeLayout middleLayout
        , android.widget.RelativeLayout rightLayout
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        ) {
        // The base class is set up before any field is assigned. The six stored views keep the
        // order of their parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftLayout = leftLayout;
        this.middleLayout = middleLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
