package app.core;

import app.callbacks.HomeBackgroundCallback;

/**
 * Performs the same background refresh as RefreshHomeTask, but reaches the callback directly
 * through TtsManager.
 */
public final class RefreshHomeRetryTask implements Runnable {
   public final TtsManager holder;

   @Override
   public final void run() {
      ((HomeBackgroundCallback)this.holder.callback).refreshBackground();
   }

   public RefreshHomeRetryTask(TtsManager holder) {
      this.holder = holder;
   }
}
