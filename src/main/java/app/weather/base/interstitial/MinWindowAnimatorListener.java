/*
 * When the shrink animation ends, moves the splash view out of its old parent and into
 * floatLayout. It also undoes the scale and offset the animation left on the view, then adds
 * floatLayout to decorContent shifted to targetX and targetY. Both layout params take the window's
 * width and height from SplashMinWindowManager, so those must be set before the animation
 * finishes. The constructor sets every field once, and the listener only reads them.
 */
package app.weather.base.interstitial;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.interstitial.window.AdWindowListener;
import common.util.JsonUtils;

/**
 * When the splash view has shrunk to the window's place, moves it into the floating window layout
 * at the window's size there.
 */
public class MinWindowAnimatorListener extends AnimatorListenerAdapter {
    public final SplashMinWindowManager manager;
    public final AdWindowListener listener;
    public final View splashView;
    public final ViewGroup decorContent;
    public final float targetX;
    public final int[] location;
    public final float targetY;
    public final FrameLayout floatLayout;

    public MinWindowAnimatorListener(SplashMinWindowManager manager, AdWindowListener listener, View splashView, ViewGroup decorContent, float targetX, int[] location, float targetY, FrameLayout floatLayout) {
        this.manager = manager;
        this.listener = listener;
        this.splashView = splashView;
        this.decorContent = decorContent;
        this.targetX = targetX;
        this.location = location;
        this.targetY = targetY;
        this.floatLayout = floatLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The view must leave its old parent first, because addView throws IllegalStateException
        // for a view that still has one.
        JsonUtils.removeFromParent(splashView);
        // The animation shrank and moved the view itself. Resetting it to scale 1 at 0,0 lets the
        // window-sized layout params alone set its size, while floatLayout's translation places
        // it.
        splashView.setScaleX(1);
        splashView.setScaleY(1);
        splashView.setX(0);
        splashView.setY(0);
        floatLayout.addView(splashView, new FrameLayout.LayoutParams(manager.minWindowWidth, manager.minWindowHeight));
        // floatLayout must have no parent yet here, or this addView throws as well.
        decorContent.addView(floatLayout, new FrameLayout.LayoutParams(manager.minWindowWidth, manager.minWindowHeight));
        floatLayout.setTranslationX(targetX);
        floatLayout.setTranslationY(targetY);
    }
}
