/*
 * Once the TextToSpeech engine reports a successful start, sets the manager's shared engine to the
 * Chinese (China) locale. On failure no language is set.
 */
package app.core;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class TtsInitListener implements TextToSpeech.OnInitListener {

    public final TtsManager manager;

    public TtsInitListener(TtsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            manager.tts.setLanguage(Locale.CHINA);
        }
    }
}
