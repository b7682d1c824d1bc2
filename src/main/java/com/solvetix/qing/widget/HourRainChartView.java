/*
 * onDraw turns the values set by setValues into one closed path. It starts at the bottom-left
 * corner, rises to the first point, joins each next point with a cubic curve, drops to the bottom
 * under the last point and closes, so the paint fills the area under the curve. setValues swaps
 * the array reference and invalidates, so only a new array triggers a redraw; changing entries in
 * place does not.
 */
package com.solvetix.qing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The coming hours' rain as a filled curve through evenly spaced points, each a level from 0 (no
 * rain, the bottom) to 3 (heavy rain, the top).
 */
public class HourRainChartView extends View {

    public static final int MAX_LEVEL = 3;
    public int[] values;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public HourRainChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF4A90E2);
    }

    public void setValues(int[] values) {
        this.values = values;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (values == null) {
            return;
        }
        // Points span the full width: 7 values on 600 px give a step of 100, with the last point
        // at x 600. With a single value the loop never runs, so the infinite step is never used.
        float step = getWidth() / (float) (values.length - 1);
        float height = getHeight();
        // The path is reused across draws, so it is cleared first.
        path.reset();
        path.moveTo(0, height);
        float lastX = 0;
        // Level 0 maps to the bottom (y = height) and MAX_LEVEL to the top (0). With height 90,
        // level 2 gives 90 - 60 = 30. Levels outside 0..3 fall outside the view.
        float lastY = height - height * values[0] / MAX_LEVEL;
        path.lineTo(lastX, lastY);
        for (int i = 1; i < values.length; i++) {
            float x = step * i;
            float y = height - height * values[i] / MAX_LEVEL;
            // Neighbouring points are joined by a curve that is level at both ends.
            float middle = (lastX + x) / 2;
            path.cubicTo(middle, lastY, middle, y, x, y);
            lastX = x;
            lastY = y;
        }
        path.lineTo(lastX, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
