package crop;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public class CropWheelListener implements HorizontalProgressWheelView.a_2 {

    public final UCropActivity activity;

    public CropWheelListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.j.setImageToWrapCropBounds(true);
    }

    @Override
    public void b(float f, float f2) {
        // Wheel input is divided by 42 before it is passed on; for example, 84 becomes 2.0.
        activity.j.k(f / 42.0f);
    }

    @Override
    public void c() {
        activity.j.i();
    }

}
