package com.yalantis.ucrop;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import crop.AspectRatioClickListener;
import crop.ResetRotationListener;
import crop.Rotate90Listener;
import crop.RotateWheelListener;
import crop.ScaleWheelListener;

/**
 * Replacement for uCrop's crop screen, written from the calls in crop/ (fields keep uCrop's names,
 * which crop/ calls): shows the image at the intent's data Uri in the crop image view
 * {@link #mGestureCropImageView}, with the aspect-ratio chips {@link #mCropAspectRatioViews}, a
 * rotate wheel, "reset" and "90°" buttons and a scale wheel, and hands them to crop/'s handlers.
 * Nothing in the app starts it.
 */
public class UCropActivity extends AppCompatActivity {

    private static final String[] RATIO_TITLES = {"原图", null, null, null, null};
    private static final float[][] RATIO_SIDES = {{0, 0}, {1, 1}, {3, 4}, {3, 2}, {16, 9}};

    public GestureCropImageView mGestureCropImageView;
    public final List<ViewGroup> mCropAspectRatioViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int wheelHeight = (int) (48 * getResources().getDisplayMetrics().density);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        mGestureCropImageView = new GestureCropImageView(this);
        // The image comes from the intent's data Uri; uCrop reads its source from the
        // UCrop.EXTRA_INPUT_URI extra.
        if (getIntent().getData() != null) {
            try (InputStream image = getContentResolver().openInputStream(getIntent().getData())) {
                // Decodes the full bitmap on the main thread; uCrop loads it in the background,
                // scaled down.
                mGestureCropImageView.setImageBitmap(BitmapFactory.decodeStream(image));
            } catch (IOException e) {
                // An image that can't be read leaves the crop view empty.
            }
        }
        screen.addView(mGestureCropImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout ratios = new LinearLayout(this);
        for (int i = 0; i < RATIO_SIDES.length; i++) {
            AspectRatioTextView ratioTextView = new AspectRatioTextView(this);
            ratioTextView.setAspectRatio(RATIO_TITLES[i], RATIO_SIDES[i][0], RATIO_SIDES[i][1]);
            FrameLayout ratioView = new FrameLayout(this);
            ratioView.addView(ratioTextView);
            ratioView.setOnClickListener(new AspectRatioClickListener(this));
            ratioView.setSelected(i == 0);
            ratios.addView(ratioView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            mCropAspectRatioViews.add(ratioView);
        }
        screen.addView(ratios);

        HorizontalProgressWheelView rotateWheel = new HorizontalProgressWheelView(this);
        rotateWheel.setScrollingListener(new RotateWheelListener(this));
        screen.addView(rotateWheel, LinearLayout.LayoutParams.MATCH_PARENT, wheelHeight);

        LinearLayout buttons = new LinearLayout(this);
        Button resetRotation = new Button(this);
        resetRotation.setText("复位");
        resetRotation.setOnClickListener(new ResetRotationListener(this));
        buttons.addView(resetRotation, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button rotate90 = new Button(this);
        rotate90.setText("90°");
        rotate90.setOnClickListener(new Rotate90Listener(this));
        buttons.addView(rotate90, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        screen.addView(buttons);

        HorizontalProgressWheelView scaleWheel = new HorizontalProgressWheelView(this);
        scaleWheel.setScrollingListener(new ScaleWheelListener(this));
        screen.addView(scaleWheel, LinearLayout.LayoutParams.MATCH_PARENT, wheelHeight);
        // No crop or save action and no result are set up, unlike uCrop, which writes the crop to
        // its output Uri and returns it.
        setContentView(screen);
    }
}
