/*
 * Drives the crop view's rotation from a horizontal wheel: a scroll start cancels running
 * animations, each scroll step rotates by a scaled delta, and the scroll end refits the image to
 * the crop bounds.
 */
package crop;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public class RotateWheelListener implements HorizontalProgressWheelView.ScrollingListener {

    public final UCropActivity activity;

    public RotateWheelListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollEnd() {
        activity.mGestureCropImageView.setImageToWrapCropBounds(true);
    }

    @Override
    public void onScroll(float delta, float totalDistance) {
        // Wheel input is divided by 42 before it is passed on; for example, 84 becomes 2.0.
        activity.mGestureCropImageView.postRotate(delta / 42.0f);
    }

    @Override
    public void onScrollStart() {
        // Cancelling first keeps a running animation from moving the image while the wheel rotates
        // it.
        activity.mGestureCropImageView.cancelAllAnimations();
    }

}
