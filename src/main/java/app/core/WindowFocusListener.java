/*
 * Watches window focus for one view and unregisters itself on the first focus gain. On a focus
 * loss it records the time and unregisters only when that loss comes late enough after startTime;
 * an earlier loss leaves it registered.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

public class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {

    public final Context context;
    /**
     * Compared against System.currentTimeMillis(), so it must be on the same wall-clock scale.
     */
    public final long startTime;
    public final View view;

    public long lostFocusTime;

    public WindowFocusListener(Context context, long startTime, View view) {
        this.context = context;
        this.startTime = startTime;
        this.view = view;
        lostFocusTime = 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        } else {
            // Example: with startTime 1000, a loss at 1300 gives 300 and the listener stays, while
            // a loss at 1600 gives 600 and it is removed.
            lostFocusTime = System.currentTimeMillis();
            // 失去焦点距开始超过500毫秒时移除监听
            if (lostFocusTime - startTime > 500) {
                view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
            }
        }
    }
}
