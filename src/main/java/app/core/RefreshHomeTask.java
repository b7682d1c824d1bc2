package app.core;

import app.callbacks.HomeBackgroundCallback;

/**
 * The manager's callback must be a HomeBackgroundCallback, or this cast throws a
 * ClassCastException.
 */
public final class RefreshHomeTask implements Runnable {
   public final TtsProgressListener holder;

   @Override
   public final void run() {
      ((HomeBackgroundCallback)this.holder.manager.callback).refreshBackground();
   }

   public RefreshHomeTask(TtsProgressListener holder) {
      this.holder = holder;
   }
}
