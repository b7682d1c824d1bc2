/*
 * Each tap rotates the crop image by 90 degrees, then re-fits the image so it covers the crop
 * bounds again.
 */
package crop;

import android.view.View;

import com.yalantis.ucrop.UCropActivity;

public class Rotate90Listener implements View.OnClickListener {

    public final UCropActivity activity;

    public Rotate90Listener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mGestureCropImageView.postRotate(90.0f);
        activity.mGestureCropImageView.setImageToWrapCropBounds(true);
    }

}
