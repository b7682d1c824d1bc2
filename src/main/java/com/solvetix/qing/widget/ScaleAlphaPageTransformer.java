/*
 * Scales and fades each ViewPager page by its distance from the centre. It uses slope = 1 -
 * |position| after clamping position to the range -1..1.
 */
package com.solvetix.qing.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 缩放+透明度变换
 */
public class ScaleAlphaPageTransformer implements ViewPager.PageTransformer {
	public boolean alphaEnabled = true; // 是否启用透明度变换
	public boolean scaleEnabled = true; // 是否启用缩放变换

	@Override
	public void transformPage(View view, float position) {
		if (position < -1f) {
			position = -1f;
		} else if (position > 1f) {
			position = 1f;
		}
		float slope;
		if (position < 0) {
			slope = position + 1;
		} else {
			slope = 1 - position;
		}

		if (scaleEnabled) {
			// Scale runs from 0.85 at a neighbouring slot up to 1 at the centre, so position 0.5
			// gives 0.925.
			float tempScale = 0.85f + slope * 0.14999998f;
			System.out.println("ScaleAlphaPageTransformer========position" + position);
			System.out.println("ScaleAlphaPageTransformer========slope" + 0.14999998f);
			System.out.println("ScaleAlphaPageTransformer========tempScale" + slope);
			System.out.println("ScaleAlphaPageTransformer========scaleValue" + tempScale);
			if (tempScale != 0) {
				view.setScaleX(tempScale);
				view.setScaleY(tempScale);
			}
		}

		if (alphaEnabled) {
			// Alpha runs from 0.7 up to 1 in the same way, so position 0.5 gives 0.85.
			float alpha = 0.7f + slope * 0.3f;
			view.setAlpha(alpha);
		}
	}
}
