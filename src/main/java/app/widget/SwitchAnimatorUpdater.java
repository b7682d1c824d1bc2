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
        SwitchOption switchOption = this.option;
        // The cast requires a float-valued animator; integer values would throw
        // ClassCastException.
        switchOption.progress = (Float) valueAnimator.getAnimatedValue();
        // The view must redraw to show the new progress.
        switchOption.invalidate();
    }

}
