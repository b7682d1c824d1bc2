/*
 * Task that matches the home header's alpha to the selected city page's current scroll.
 */
package app.callbacks.home;

import androidx.fragment.app.Fragment;

import com.solvetix.qing.ui.home.HomeChildFragment;
import com.solvetix.qing.ui.home.HomeFragment;

/**
 * Runs after the pager selects a page: gives the home header the alpha of that page's scroll, the
 * scroll position over the height of the page's header block, as the page's scroll listener does.
 */
public final class ParallaxUpdater implements Runnable {
    public final HomeChildFragment fragment;

    public ParallaxUpdater(HomeChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Fragment parent = fragment.getParentFragment();
        int scrollHeight = fragment.binding.headerLayout.getHeight();
        // Only a page hosted in HomeFragment is updated. A header still at height 0 is skipped,
        // which avoids dividing by zero. For example, a 150 px scroll over a 300 px header gives
        // alpha 0.5.
        if (parent instanceof HomeFragment && scrollHeight > 0) {
            ((HomeFragment) parent).setHeaderAlpha((float) fragment.binding.scrollView.getScrollY() / scrollHeight);
        }
    }
}
