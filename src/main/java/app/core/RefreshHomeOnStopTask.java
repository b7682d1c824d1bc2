/*
 * Runnable that asks the TtsManager's callback for a background refresh of the home screen.
 */
package app.core;

/**
 * Performs the same background refresh as RefreshHomeTask, when speech is stopped by a second
 * call to speak, and reaches the callback directly through TtsManager.
 */
public final class RefreshHomeOnStopTask implements Runnable {
   public final TtsManager holder;

   @Override
   public final void run() {
      // The holder's callback must be set before this runs.
      this.holder.callback.refreshBackground();
   }

   public RefreshHomeOnStopTask(TtsManager holder) {
      this.holder = holder;
   }
}
