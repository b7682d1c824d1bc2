/*
 * Holds one shared TextToSpeech engine and a SoundPlayer whose audio plays while speech runs.
 * speak does nothing until init has created both. Each speak call toggles: when idle it starts the
 * audio from the beginning and speaks the text, and when already speaking it stops the speech and
 * pauses the audio. When a callback is set, a refresh task is posted to the main looper in either
 * case, so UI work runs on the main thread whichever thread called.
 */
package app.core;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

public class TtsManager {
    public static final TtsManager INSTANCE = new TtsManager();
    public TextToSpeech tts = null;
    public SoundPlayer mediaHelper = null;
    public TtsCallback callback = null;

    public interface TtsCallback {
        void refreshBackground();
    }

    public void init(Context context) {
        // Both objects are rebuilt only when either is missing, so calling init again after
        // success keeps the existing engine.
        if (tts == null || mediaHelper == null) {
            tts = new TextToSpeech(context, new TtsInitListener(this));
            tts.setPitch(1.2f);
            tts.setSpeechRate(0.7f);
            tts.setOnUtteranceProgressListener(new TtsProgressListener(this));
            mediaHelper = new SoundPlayer(context);
        }
    }

    public void speak(String text) {
        // Empty text while idle matches neither branch, so nothing happens.
        if (tts != null && !tts.isSpeaking() && !TextUtils.isEmpty(text)) {
            Bundle params = new Bundle();
            params.putString("voiceId", "1");
            MediaPlayer player = mediaHelper.player;
            if (player != null && mediaHelper.prepared) {
                player.seekTo(0);
                player.start();
            }
            // QUEUE_FLUSH drops anything still queued. The engine reports progress for this
            // utterance to TtsProgressListener.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, params, "ID");
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(new HomeBackgroundAnimTask(this));
            }
        } else if (tts != null && tts.isSpeaking()) {
            // 正在播报时再次调用则停止
            tts.stop();
            MediaPlayer player = mediaHelper.player;
            if (player != null && mediaHelper.prepared) {
                player.pause();
            }
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(new RefreshHomeOnStopTask(this));
            }
        }
    }

}
