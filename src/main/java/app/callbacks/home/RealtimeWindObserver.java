/*
 * Keeps the fragment's realtime reading current and shows its wind direction and speed in two
 * given text views each time the observed result changes.
 */
package app.callbacks.home;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.solvetix.qing.bean.RealtimeResultData;
import com.solvetix.qing.ui.home.LifeServiceDetailsChildFragment;

public class RealtimeWindObserver implements Observer {

    public final LifeServiceDetailsChildFragment fragment;
    public final TextView windDirectionView;
    public final TextView windSpeedView;

    public RealtimeWindObserver(LifeServiceDetailsChildFragment frag, TextView dir, TextView spd) {
        fragment = frag;
        windDirectionView = dir;
        windSpeedView = spd;
    }

    @Override
    public void onChanged(Object value) {
        RealtimeResultData result = (RealtimeResultData) value;
        fragment.realtime = result.getRealtime();
        // A result without realtime data still overwrites the field, but both views keep their
        // previous text.
        if (fragment.realtime != null) {
            windDirectionView.setText(fragment.realtime.getWindDirection() + "");
            windSpeedView.setText(fragment.realtime.getWindSpeed() + "");
        }
    }
}
