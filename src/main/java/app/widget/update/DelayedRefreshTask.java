package app.widget.update;

import com.solvetix.qing.service.UpdateAppWidgetService;

import app.core.TtsManager;

/**
 * Speaks text after a 300 ms pause. An interrupt during the pause only shortens the wait.
 */
public final class DelayedRefreshTask implements Runnable {
    public final String text;

    public void run() {
        String str = this.text;
        int i = UpdateAppWidgetService.UNSET;
        try {
            Thread.sleep(300);
        } catch (Exception unused) {
        }
        TtsManager.INSTANCE.speak(str);
    }

    public DelayedRefreshTask(String str) {
        this.text = str;
    }
}
