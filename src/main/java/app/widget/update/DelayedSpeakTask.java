/*
 * Blocks the thread that runs it for 300 ms and then speaks, so it belongs on a worker thread
 * rather than the main one.
 */
package app.widget.update;

import app.core.TtsManager;

/**
 * Speaks text after a 300 ms pause. An interrupt during the pause only shortens the wait.
 */
public final class DelayedSpeakTask implements Runnable {
    public final String text;

    public void run() {
        try {
            Thread.sleep(300);
        } catch (Exception unused) {
        }
        TtsManager.INSTANCE.speak(text);
    }

    public DelayedSpeakTask(String text) {
        this.text = text;
    }
}
