package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Replacement for uCrop's HorizontalProgressWheelView, written from the calls in crop/ (the
 * listener keeps uCrop's names, which crop/ calls): a strip of ticks that a finger drags sideways,
 * telling its scrolling listener how far.
 */
public class HorizontalProgressWheelView extends View {

    /**
     * Told of a drag: onScrollStart() when it starts, onScroll(delta, totalDistance) as it moves,
     * onScrollEnd() when it ends.
     */
    public interface ScrollingListener {

        void onScrollEnd();

        void onScroll(float delta, float totalDistance);

        void onScrollStart();
    }

    private final Paint tickPaint = new Paint();
    private final float tickSpacing;
    private ScrollingListener scrollingListener;
    private float lastX;
    private float totalDistance;

    public HorizontalProgressWheelView(Context context) {
        this(context, null);
    }

    public HorizontalProgressWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        tickSpacing = 10 * density;
        tickPaint.setStrokeWidth(2 * density);
        tickPaint.setColor(Color.GRAY);
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
        this.scrollingListener = scrollingListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (scrollingListener != null) {
                    scrollingListener.onScrollStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float delta = event.getX() - lastX;
                lastX = event.getX();
                totalDistance += delta;
                invalidate();
                if (scrollingListener != null) {
                    scrollingListener.onScroll(delta, totalDistance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollingListener != null) {
                    scrollingListener.onScrollEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float offset = totalDistance % tickSpacing;
        for (float x = offset < 0 ? offset + tickSpacing : offset; x < getWidth(); x += tickSpacing) {
            canvas.drawLine(x, getHeight() / 4f, x, getHeight() * 3 / 4f, tickPaint);
        }
    }
}
