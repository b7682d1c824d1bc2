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
        // The spec of the smaller size is passed as both the width and the height spec. An
        // unspecified spec has no size to compare, so the other one is taken.
        boolean heightSmaller = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                || (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED
                && MeasureSpec.getSize(heightMeasureSpec) < MeasureSpec.getSize(widthMeasureSpec));
        super.onMeasure(heightSmaller ? heightMeasureSpec : widthMeasureSpec, heightSmaller ? heightMeasureSpec : widthMeasureSpec);
    }
}
