/*
 * Makes the image square by copying an exact dimension onto the other side before the normal
 * measure.
 */
package com.solvetix.qing.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 根据上级布局传下来的宽高做模式处理
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {// 确切的宽度
			int tempWidth = MeasureSpec.getSize(widthMeasureSpec);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(tempWidth, MeasureSpec.EXACTLY);
		} else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {// 确切的高度
			int tempHeight = MeasureSpec.getSize(heightMeasureSpec);
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(tempHeight, MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
