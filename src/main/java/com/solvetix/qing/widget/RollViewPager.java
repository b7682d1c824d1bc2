/*
 * Decides on each move whether the parent may take over the gesture. Mostly vertical drags go to
 * the parent. Horizontal drags stay in the pager while there is a page in that direction. At the
 * first or last page, the drag is handed back to the parent.
 */
package com.solvetix.qing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 根据滑动方向和当前页决定是否允许父view拦截触摸事件
 */
public class RollViewPager extends ViewPager {

	public int downX, downY;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The down point is kept so that every later move is measured from the start of the
			// gesture.
			downX = (int) ev.getX();
			downY = (int) ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			int moveX = (int) ev.getX();
			int moveY = (int) ev.getY();
			if (Math.abs(moveX - downX) < Math.abs(moveY - downY)) {// 垂直滑动
				getParent().requestDisallowInterceptTouchEvent(false);
			} else {// 水平滑动
				if (moveX - downX < 0) {// 向左滑动
					if (this.getCurrentItem() == this.getAdapter().getCount() - 1) {// 滑到最后一个
						getParent().requestDisallowInterceptTouchEvent(false);
					} else if (this.getCurrentItem() < this.getAdapter()
							.getCount() - 1) {
						getParent().requestDisallowInterceptTouchEvent(true);
					}
				} else {// 向右滑动
					if (this.getCurrentItem() == 0) {// 滑到第一个
						getParent().requestDisallowInterceptTouchEvent(false);
					} else if (this.getCurrentItem() > 0) {
						getParent().requestDisallowInterceptTouchEvent(true);
					}
				}
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	public RollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
