package app.core;

/**
 * Refreshes the home background through the manager's callback once an utterance is done.
 */
public final class RefreshHomeTask implements Runnable {
   public final TtsProgressListener holder;

   @Override
   public final void run() {
      this.holder.manager.callback.refreshBackground();
   }

   public RefreshHomeTask(TtsProgressListener holder) {
      this.holder = holder;
   }
}
