/*
 * Lets the horizontal wheel zoom the crop image around the center of the crop rectangle. A scroll
 * start cancels running animations, each scroll step changes the scale in proportion to delta, and
 * the scroll end re-fits the image to the crop bounds.
 */
package crop;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public class ScaleWheelListener implements HorizontalProgressWheelView.ScrollingListener {

    public final UCropActivity activity;

    public ScaleWheelListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollEnd() {
        activity.mGestureCropImageView.setImageToWrapCropBounds(true);
    }

    @Override
    public void onScroll(float delta, float totalDistance) {
        // The step is (max - min) / 15000 per unit of delta. For example, a range of 3 and
        // delta=100 add 0.02 to the current scale.
        if (delta > 0.0f) {
            GestureCropImageView cropImageView = activity.mGestureCropImageView;
            float currentScale = cropImageView.getCurrentScale()
                    + ((cropImageView.getMaxScale() - cropImageView.getMinScale()) / 15000.0f) * delta;
            float centerX = cropImageView.mCropRect.centerX();
            float centerY = cropImageView.mCropRect.centerY();
            // Zooming in passes the target scale itself, while zooming out below passes a factor
            // relative to the current scale.
            cropImageView.zoomInImage(currentScale, centerX, centerY);
        }else {
            GestureCropImageView cropImageView = activity.mGestureCropImageView;
            float currentScale = cropImageView.getCurrentScale()
                    + ((cropImageView.getMaxScale() - cropImageView.getMinScale()) / 15000.0f) * delta;
            float centerX = cropImageView.mCropRect.centerX();
            float centerY = cropImageView.mCropRect.centerY();
            // A zoom-out step that would drop below the minimum is skipped, not clamped. Example:
            // with min 1.0 and current 1.01, a step of -0.02 targets 0.99, so nothing changes.
            // Delta 0 also lands here and gives a factor of 1.
            if (currentScale >= cropImageView.getMinScale()) {
                // postScale multiplies, so the target is divided by the current scale: going from
                // 2.0 to 1.98 gives a factor of 0.99.
                cropImageView.postScale(currentScale / cropImageView.getCurrentScale(), centerX, centerY);
            }
        }
    }

    @Override
    public void onScrollStart() {
        activity.mGestureCropImageView.cancelAllAnimations();
    }

}
