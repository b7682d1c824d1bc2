/*
 * Undoes the crop view's rotation with a click: it rotates the image back by its current angle,
 * then refits the image to the crop bounds.
 */
package crop;

import android.view.View;

import com.yalantis.ucrop.UCropActivity;

public class ResetRotationListener implements View.OnClickListener {

    public final UCropActivity activity;

    public ResetRotationListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the negated current angle, so the argument is the opposite of getCurrentAngle().
        activity.mGestureCropImageView.postRotate(-activity.mGestureCropImageView.getCurrentAngle());
        // Runs after the rotation, so the refit uses the reset angle.
        activity.mGestureCropImageView.setImageToWrapCropBounds(true);
    }

}
