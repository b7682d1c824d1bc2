/*
 * Receives utterance progress from TtsManager's engine. When speech ends, or fails, it pauses the
 * background audio and posts a refresh for the manager's callback onto the main thread.
 */
package app.core;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.UtteranceProgressListener;

public class TtsProgressListener extends UtteranceProgressListener {

    public final TtsManager manager;

    public TtsProgressListener(TtsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDone(String utteranceId) {
        MediaPlayer player = manager.mediaHelper.player;
        if (player != null && manager.mediaHelper.prepared) {
            player.pause();
        }
        if (manager.callback != null) {
            new Handler(Looper.getMainLooper()).post(new RefreshHomeTask(this));
        }
    }

    @Override
    public void onError(String utteranceId) {
        // A failed utterance ends the speech as a finished one does.
        onDone(utteranceId);
    }

    @Override
    public void onStart(String s) {
        // Start only logs; the audio was already started by TtsManager.speak.
        System.out.println("播放====onStart");
    }

}
