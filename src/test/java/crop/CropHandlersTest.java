/*
 * Opens UCropActivity on a blank 400x300 PNG in a temporary folder and drives its controls with
 * synthetic touches and clicks, reading the results from the GestureCropImageView. setUp collects
 * the wheels and buttons by walking the content view, so tests address them by position in layout
 * order. Wheel 0 rotates and wheel 1 scales; button 0 resets and button 1 turns by 90. Each action
 * idles the main looper so posted updates land before the checks.
 */
package crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CropHandlersTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private UCropActivity activity;
    private GestureCropImageView image;
    private List<View> wheels;
    private List<View> buttons;

    @Before
    public void setUp() throws Exception {
        File png = folder.newFile("photo.png");
        // A real PNG file is written because the activity loads its image from the intent's URI.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", png);
        activity = Robolectric.buildActivity(UCropActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(png))).setup().get();
        ShadowLooper.idleMainLooper();
        image = activity.mGestureCropImageView;
        View screen = activity.findViewById(android.R.id.content);
        // The depth-first walk fixes the indices the tests use.
        wheels = find(screen, HorizontalProgressWheelView.class, new ArrayList<>());
        buttons = find(screen, Button.class, new ArrayList<>());
    }

    @Test
    public void rotateWheelResetAndRotate90TurnTheImage() {
        // An 84-pixel drag must give 2 degrees, button 1 adds 90 and button 0 resets to 0. The
        // final idle checks that nothing posted afterwards moves the angle again.
        drag(wheels.get(0), 84);
        assertEquals(2f, image.getCurrentAngle(), 1e-3f);
        buttons.get(1).performClick();
        assertEquals(92f, image.getCurrentAngle(), 1e-3f);
        buttons.get(0).performClick();
        assertEquals(0f, image.getCurrentAngle(), 1e-3f);
        ShadowLooper.idleMainLooper();
        assertEquals(0f, image.getCurrentAngle(), 1e-3f);
    }

    @Test
    public void scaleWheelZoomsWithinMinAndMax() {
        float min = image.getMinScale();
        assertEquals(min, image.getCurrentScale(), 1e-4f);
        // Expected step per pixel: the scale range divided by 15000.
        float step = (image.getMaxScale() - min) / 15000f;
        drag(wheels.get(1), 300);
        assertEquals(min + 300 * step, image.getCurrentScale(), 1e-4f);
        drag(wheels.get(1), -100);
        assertEquals(min + 200 * step, image.getCurrentScale(), 1e-4f);
        // Going 300 below 200 steps would pass the minimum, and the test expects the drag ignored,
        // leaving 200 steps, rather than the scale clamped to the minimum.
        drag(wheels.get(1), -300);
        assertEquals(min + 200 * step, image.getCurrentScale(), 1e-4f);
        // An overshoot stops exactly at the max.
        drag(wheels.get(1), 100000);
        assertEquals(image.getMaxScale(), image.getCurrentScale(), 1e-4f);
    }

    @Test
    public void aspectChipsSelectAloneAndSwapSidesOnSecondClick() {
        // Chip 4 gives 16:9. A second click swaps it to 9:16 and relabels it, and chip 1 then
        // gives 1:1 and takes the selection alone.
        ViewGroup wide = activity.mCropAspectRatioViews.get(4);
        wide.performClick();
        assertEquals(16f / 9f, ratio(image.mCropRect), 1e-3f);
        assertTrue(wide.isSelected());
        assertFalse(activity.mCropAspectRatioViews.get(0).isSelected());
        wide.performClick();
        assertEquals(9f / 16f, ratio(image.mCropRect), 1e-3f);
        assertEquals("9:16", ((TextView) wide.getChildAt(0)).getText().toString());
        assertTrue(wide.isSelected());
        activity.mCropAspectRatioViews.get(1).performClick();
        assertEquals(1f, ratio(image.mCropRect), 1e-3f);
        assertTrue(activity.mCropAspectRatioViews.get(1).isSelected());
        assertFalse(wide.isSelected());
    }

    private static float ratio(RectF rect) {
        return rect.width() / rect.height();
    }

    private static void drag(View wheel, float distance) {
        long now = SystemClock.uptimeMillis();
        // Down, move and up share one timestamp; only x moves, by distance.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10 + distance, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10 + distance, 10, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Appends matching views depth-first, parent before children, to found and returns that same
     * list.
     */
    private static List<View> find(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }
}
