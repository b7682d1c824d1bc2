package app.core;

import android.content.Context;
import android.media.MediaPlayer;

import com.solvetix.qing.R;

public class SoundPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener {
    public MediaPlayer player = null;
    public boolean prepared = false;

    /**
     * MediaPlayer.create hands back an already prepared player before the listener is set, so
     * onPrepared is not waited for: the player counts as prepared from the start.
     */
    public SoundPlayer(Context context) {
        if (player == null) {
            player = MediaPlayer.create(context, R.raw.voice);
            prepared = true;
            player.setVolume(0.4f, 0.4f);
            player.setOnErrorListener(this);
            player.setOnCompletionListener(this);
            player.setOnPreparedListener(this);
        }
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        prepared = true;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        prepared = false;
    }

    @Override
    public boolean onError(MediaPlayer player, int arg1, int arg2) {
        prepared = false;
        // Returning false makes MediaPlayer also call onCompletion after the error.
        return false;
    }

}
