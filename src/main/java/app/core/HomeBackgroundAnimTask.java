/*
 * Runnable that reaches the home fragment through the manager's callback, which must be a
 * HomeBackgroundCallback, and starts a frame animation on its loading view. If that fragment is
 * null, nothing happens.
 */
package app.core;

import android.graphics.drawable.AnimationDrawable;

import com.solvetix.qing.databinding.FragmentHomeBinding;
import com.solvetix.qing.ui.home.HomeFragment;

import app.callbacks.HomeBackgroundCallback;

public final class HomeBackgroundAnimTask implements Runnable {
   public final TtsManager holder;

   @Override
   public final void run() {
      HomeFragment homeFragment = ((HomeBackgroundCallback)this.holder.callback).activity.homeFragment;
      if (homeFragment != null) {
         ((FragmentHomeBinding)homeFragment.binding).loadingView.setBackground(homeFragment.getResources().getDrawable(2131165776));
         // Reading the background back gives the drawable the view actually holds, and it is
         // stored in loadingAnimation before start() runs.
         homeFragment.loadingAnimation = (AnimationDrawable)((FragmentHomeBinding)homeFragment.binding).loadingView.getBackground();
         homeFragment.loadingAnimation.start();
      }

   }

   public HomeBackgroundAnimTask(TtsManager holder) {
      this.holder = holder;
   }
}
