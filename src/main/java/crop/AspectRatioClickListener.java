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
        CropImageView cropImageView = activity.j;
        AspectRatioTextView ratioTextView = (AspectRatioTextView) ((ViewGroup) v).getChildAt(0);
        if (v.isSelected()) {
            // 再次点击已选中的比例时交换宽高
            if (ratioTextView.d != 0.0F) {
                float tempRatioW = ratioTextView.f;
                ratioTextView.f = ratioTextView.g;
                ratioTextView.g = tempRatioW;
                ratioTextView.d = ratioTextView.f / ratioTextView.g;
            }
            ratioTextView.b();
        }
        // d is what gets passed as the target ratio.
        float targetAspectRatio = ratioTextView.d;
        cropImageView.setTargetAspectRatio(targetAspectRatio);
        activity.j.setImageToWrapCropBounds(true);
        // isSelected() still reflects the state before this click, because selection only changes
        // in the loop below.
        if (!v.isSelected()) {
            for (ViewGroup ratioView : activity.r) {
                ratioView.setSelected(ratioView == v);
            }
        }

    }

}
