/*
 * Runnable that copies a page header's measured height into the page's scroll listener, so the
 * fade distance matches the real layout.
 */
package app.callbacks.home;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Runs once the page is laid out: the scroll distance over which the home header fades in becomes
 * the height of the page's header block.
 */
public final class ScrollHeightUpdater implements Runnable {
    public final Target listener;

    public ScrollHeightUpdater(Target listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The height is read when this runs, so it must run after layout. Run earlier, it copies 0
        // and the listener keeps ignoring scrolls.
        listener.scrollHeight = listener.header.getHeight();
    }

    /**
     * A page's scroll listener. scrollHeight is set by ScrollHeightUpdater; while it is 0 the
     * header alpha is left alone, which also avoids dividing by zero.
     */
    public abstract static class Target implements NestedScrollView.OnScrollChangeListener {
        public int scrollHeight = 0;
        public final View header;

        public Target(View header) {
            this.header = header;
        }
    }
}
