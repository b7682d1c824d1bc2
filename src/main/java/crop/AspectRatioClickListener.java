/*
 * Handles a tap on one aspect-ratio choice in the uCrop screen. It applies that choice's ratio to
 * the crop view, re-fits the image to the crop bounds, and marks only the tapped choice as
 * selected. Tapping the choice that is already selected first flips its width and height.
 */
package crop;

import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

public class AspectRatioClickListener implements View.OnClickListener {

    public final UCropActivity activity;

    public AspectRatioClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CropImageView cropImageView = activity.mGestureCropImageView;
        // Each clickable ratio view must be a ViewGroup whose first child is the
        // AspectRatioTextView.
        AspectRatioTextView ratioTextView = (AspectRatioTextView) ((ViewGroup) v).getChildAt(0);
        if (v.isSelected()) {
            // 再次点击已选中的比例时交换宽高
            if (ratioTextView.mAspectRatio != 0.0F) {
                // Example: 4:3 becomes 3:4, so the ratio changes from about 1.33 to 0.75. A ratio
                // of 0 skips the swap and only refreshes the title.
                float tempRatioW = ratioTextView.mAspectRatioX;
                ratioTextView.mAspectRatioX = ratioTextView.mAspectRatioY;
                ratioTextView.mAspectRatioY = tempRatioW;
                ratioTextView.mAspectRatio = ratioTextView.mAspectRatioX / ratioTextView.mAspectRatioY;
            }
            ratioTextView.setTitle();
        }
        // mAspectRatio is what gets passed as the target ratio.
        float targetAspectRatio = ratioTextView.mAspectRatio;
        cropImageView.setTargetAspectRatio(targetAspectRatio);
        activity.mGestureCropImageView.setImageToWrapCropBounds(true);
        // Selection changes only when a different choice is tapped; a repeated tap keeps it.
        if (!v.isSelected()) {
            for (ViewGroup ratioView : activity.mCropAspectRatioViews) {
                ratioView.setSelected(ratioView == v);
            }
        }

    }

}
