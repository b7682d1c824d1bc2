/*
 * Draws a rounded outline with a filled block that moves with the progress field.
 * updateToggleState runs the 0-to-1 animator forward when going from checked to unchecked, and in
 * reverse on the way back. The animator's listener is a SwitchAnimatorUpdater built on this view.
 */
package com.solvetix.qing.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import app.widget.SwitchAnimatorUpdater;

public class SwitchOption extends View {
	@ColorInt
	public final int color = 0xFF222222;
	public final Paint paint = new Paint();
	public final float radius;
	public final ValueAnimator animator;
	public final float strokeWidth;
	public float progress = 0F;
	public boolean checked = true;

	public SwitchOption(final Context context, @Nullable final AttributeSet attributeSet) {
		super(context, attributeSet, 0, 0);
		// density is pixels per dp, so the stroke is 1dp wide and the corner radius is 15dp on any
		// screen.
		final float density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics());
		strokeWidth = 1F * density;
		radius = 15F * density;
		animator = ValueAnimator.ofFloat(0F, 1F);
		animator.setDuration(100);
		animator.addUpdateListener(new SwitchAnimatorUpdater(this));
	}

	public void updateToggleState(final boolean checked) {
		// A repeated state is ignored, so the animator is not restarted for it.
		if(checked == this.checked) {
			return;
		}
		if(this.checked) {
			animator.start();
		}else {
			animator.reverse();
		}
		this.checked = !this.checked;
	}

	@Override
	public void onDraw(final Canvas canvas) {
		final int width = getWidth();
		final int height = getHeight();
		// The outline is inset by half the stroke so that the whole line stays inside the view
		// bounds.
		final float offset = strokeWidth / 2F;
		// ========================================================================
		// 清除画笔属性
		paint.reset();
		// 设置画笔抗锯齿
		paint.setAntiAlias(true);
		// 设置画笔颜色
		paint.setColor(color);
		// 设置画笔为描边
		paint.setStyle(Paint.Style.STROKE);
		// 设置画笔描边宽度
		paint.setStrokeWidth(strokeWidth);
		// 边框
		canvas.drawRoundRect(
				/*left*/ offset,
				/*top*/ offset,
				/*right*/ width - offset,
				/*bottom*/ height - offset,
				/*rx*/ radius,
				/*ry*/ radius,
				/*paint*/paint);
		// ========================================================================
		// 计算半边宽度
		final float halfWidth = width / 2F;
		paint.setStyle(Paint.Style.FILL);
		// Progress is scaled to half the width. With width 100, progress 0 puts the fill's edges
		// at 100 and 50, and progress 1 puts them at 50 and 0.
		final float progress = halfWidth * this.progress;
		canvas.drawRoundRect(
				/*left*/ width - progress,
				/*top*/ 0,
				/*right*/ halfWidth - progress,
				/*bottom*/ height,
				/*rx*/ radius,
				/*ry*/ radius,
				/*paint*/paint);
	}
}
