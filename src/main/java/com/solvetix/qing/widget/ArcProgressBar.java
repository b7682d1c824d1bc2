/*
 * Draws a ProgressBar as an open circular arc with a gap of angle degrees centred at the bottom,
 * either as a solid stroke (mode 0) or as a ring of radial ticks (any other mode). The constructor
 * reads sizes, colours and options from XML attributes and prepares the two paints. onMeasure
 * sizes the view to the radius plus stroke when the size is not fixed, and onSizeChanged builds
 * the centred arc rectangle that onDraw reads.
 */
package com.solvetix.qing.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.solvetix.qing.R;

public class ArcProgressBar extends ProgressBar {
    public int radius;
    public int strokeWidth;
    public int angle;
    public int trackColor;
    public int progressColor;
    public int unfilledColor;
    public boolean roundCap;
    /**
     * 0 draws a solid arc; any other value draws ticks.
     */
    public int mode = 1;
    /**
     * Degrees between ticks; clamped to 2..8 when read from attributes.
     */
    public int dotStep;
    public int dotWidth;
    /**
     * In tick mode, also draws the full arc behind the ticks with the arc paint.
     */
    public boolean showBackground = false;

    /**
     * Built in onSizeChanged; onDraw takes its centre and top from it.
     */
    public RectF arcRect;
    public Path unfilledPath = new Path();
    public Path progressPath = new Path();
    public Path backgroundPath = new Path();
    public Paint arcPaint;
    public Paint dotPaint;

    // region defaultValue
    public final int defaultStrokeWidth = dpToPx(15);
    public final int defaultDotWidth = dpToPx(2);
    public final int defaultRadius = dpToPx(72);
    // endregion
    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        strokeWidth = defaultStrokeWidth;
        unfilledColor = Color.WHITE;
        progressColor = Color.YELLOW;
        trackColor = Color.WHITE;
        dotWidth = defaultDotWidth;
        dotStep = 4;
        radius = defaultRadius;

        angle = 60;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcProgressBar);
            try {

                strokeWidth = typedArray.getDimensionPixelOffset(R.styleable.ArcProgressBar_arc03StrokeWidth, defaultStrokeWidth);

                unfilledColor = typedArray.getColor(R.styleable.ArcProgressBar_arc10UnfilledColor, Color.WHITE);
                progressColor = typedArray.getColor(R.styleable.ArcProgressBar_arc06ProgressColor, Color.YELLOW);
                trackColor = typedArray.getColor(R.styleable.ArcProgressBar_arc01TrackColor, Color.WHITE);

                dotWidth = typedArray.getDimensionPixelOffset(R.styleable.ArcProgressBar_arc09DotWidth, defaultDotWidth);
                dotStep = typedArray.getInt(R.styleable.ArcProgressBar_arc08DotStep, 4);

                radius = typedArray.getDimensionPixelOffset(R.styleable.ArcProgressBar_arc00Radius, defaultRadius);
                // Clamps the step: 1 becomes 2 and 12 becomes 8, so with angle 60 the tick count
                // stays between 37 and 150.
                dotStep = Math.max(Math.min(dotStep, 8), 2);
                showBackground = typedArray.getBoolean(R.styleable.ArcProgressBar_arc02ShowBackground, false);

                angle = typedArray.getInt(R.styleable.ArcProgressBar_arc05Angle, 60);

                mode = typedArray.getInt(R.styleable.ArcProgressBar_arc07Mode, 1);

                roundCap = typedArray.getBoolean(R.styleable.ArcProgressBar_arc04RoundCap, false);

            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        }

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        if (roundCap) {
            arcPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        // This colour serves the background arc in tick mode; mode 0 sets the paint colour itself
        // on every draw.
        arcPaint.setColor(trackColor);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStrokeWidth(dotWidth);
    }

    /**
     * 将dp转换成px
     *
     * @param dpValue dp
     * @return px
     */
    public int dpToPx(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {

        canvas.save();

        // Fraction done, e.g. progress 30 of max 100 gives 0.3.
        float percent = getProgress() * 1.0f / getMax();
        float cx = arcRect.width() / 2 + arcRect.left;
        float cy = arcRect.height() / 2 + arcRect.top;

        // Angles run clockwise from three o'clock, so with angle 60 the arc starts at 120 degrees
        // and sweeps 300, leaving a 60-degree gap centred at the bottom.
        float startAngle = angle / 2f;
        float angleValue = 360 - angle;

        // With angle 60 and step 4, count is 75 steps, and at 0.3 progress DrawCount is 22 (75 ×
        // 0.3 = 22.5, truncated).
        int count = (int) (angleValue / dotStep);
        int DrawCount = (int) (count * percent);

        if (mode == 0) {
            float progressAngle = angleValue * percent;

            arcPaint.setColor(unfilledColor);
            unfilledPath.reset();
            // The unfilled part begins where progress ends and covers the rest of the sweep.
            unfilledPath.addArc(arcRect, startAngle + 90f + progressAngle, 360 - angle - progressAngle);
            canvas.drawPath(unfilledPath, arcPaint);

            // draw progress
            arcPaint.setColor(progressColor);
            progressPath.reset();
            progressPath.addArc(arcRect, startAngle + 90f, progressAngle);
            canvas.drawPath(progressPath, arcPaint);
        } else {

            // draw bg
            if (showBackground) {
                backgroundPath.reset();
                backgroundPath.addArc(arcRect, startAngle + 90f, 360 - angle);
                canvas.drawPath(backgroundPath, arcPaint);
            }

            // Ticks are drawn at the top of the rect, so rotating by startAngle + 180 (210 for
            // angle 60) moves the first tick onto the arc's start.
            canvas.rotate(startAngle + 180, cx, cy);

            int color = unfilledColor;
            // Runs count + 1 times so a tick sits at both ends: 76 ticks for count 75.
            for (int index = 0; index <= count; index++) {

                // At full progress every tick, including index count itself, gets the progress
                // colour; otherwise only indices below DrawCount do.
                if (DrawCount == count) {
                    color = progressColor;
                } else if (index < DrawCount) {
                    color = progressColor;
                } else {
                    color = unfilledColor;
                }

                dotPaint.setColor(color);
                // A radial line one stroke width long, centred on the arc at the top of the rect.
                canvas.drawLine(cx, arcRect.top + strokeWidth / 2.0f, cx, arcRect.top - strokeWidth / 2.0f, dotPaint);
                // Rotations add up across ticks; canvas.restore undoes them all.
                canvas.rotate(dotStep, cx, cy);
            }

        }

        canvas.restore();
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize;
        int heightSize;
        if (widthMode != MeasureSpec.EXACTLY) {
            // Without an exact size, takes the diameter plus one stroke width so the stroke's
            // outer half fits: radius 72dp and stroke 15dp give 159dp.
            widthSize = radius * 2 + strokeWidth;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = radius * 2 + strokeWidth;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        float cx = w / 2f;
        float cy = h / 2f;

        // Centres the arc in the view; its radius stays the configured one rather than coming from
        // w or h.
        arcRect = new RectF(cx - radius,
                cy - radius,
                cx + radius,
                cy + radius);
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        // onDraw reads progressColor on each pass, so a redraw applies the new colour.
        invalidate();
    }
}
