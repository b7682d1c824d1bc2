/*
 * On each animation frame, copies the animator's value into the switch option's progress and
 * redraws it. The animator must produce Float values, or the cast fails.
 */
package app.widget;

import android.animation.ValueAnimator;

import com.solvetix.qing.widget.SwitchOption;

public final class SwitchAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchOption option;

    public SwitchAnimatorUpdater(SwitchOption option) {
        this.option = option;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        option.progress = (Float) valueAnimator.getAnimatedValue();
        option.invalidate();
    }

}
