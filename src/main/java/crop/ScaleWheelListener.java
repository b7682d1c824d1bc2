package crop;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public class ScaleWheelListener implements HorizontalProgressWheelView.a_2 {

    public final UCropActivity activity;

    public ScaleWheelListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.j.setImageToWrapCropBounds(true);
    }

    @Override
    public void b(float f, float f2) {
        // The step is (max - min) / 15000 per unit of f. For example, a range of 3 and f=100 add
        // 0.02 to the current scale.
        if (f > 0.0f) {
            GestureCropImageView cropImageView = activity.j;
            float currentScale = cropImageView.getCurrentScale()
                    + ((cropImageView.getMaxScale() - cropImageView.getMinScale()) / 15000.0f) * f;
            float centerX = cropImageView.p.centerX();
            float centerY = cropImageView.p.centerY();
            // The positive branch passes the new absolute scale.
            cropImageView.l(currentScale, centerX, centerY);
        }else {
            GestureCropImageView cropImageView = activity.j;
            float currentScale = cropImageView.getCurrentScale()
                    + ((cropImageView.getMaxScale() - cropImageView.getMinScale()) / 15000.0f) * f;
            float centerX = cropImageView.p.centerX();
            float centerY = cropImageView.p.centerY();
            // The negative branch is skipped when the result would fall below the minimum scale,
            // and it passes the ratio of new scale to current scale.
            if (currentScale >= cropImageView.getMinScale()) {
                cropImageView.f(currentScale / cropImageView.getCurrentScale(), centerX, centerY);
            }
        }
    }

    @Override
    public void c() {
        activity.j.i();
    }

}
