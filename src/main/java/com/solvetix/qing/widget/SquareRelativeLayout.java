package com.solvetix.qing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 正方形布局
 */
public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The smaller raw spec int, mode bits included, is passed as both the width and the height
        // spec.
        super.onMeasure(widthMeasureSpec > heightMeasureSpec ? heightMeasureSpec : widthMeasureSpec, widthMeasureSpec > heightMeasureSpec ? heightMeasureSpec : widthMeasureSpec);
    }
}
