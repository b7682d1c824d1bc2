package crop;

import android.view.View;

import com.yalantis.ucrop.UCropActivity;

public class RotateLeftListener implements View.OnClickListener {

    public final UCropActivity activity;

    public RotateLeftListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the negated current angle, so the argument is the opposite of getCurrentAngle().
        activity.mGestureCropImageView.postRotate(-activity.mGestureCropImageView.getCurrentAngle());
        activity.mGestureCropImageView.setImageToWrapCropBounds(true);
    }

}
