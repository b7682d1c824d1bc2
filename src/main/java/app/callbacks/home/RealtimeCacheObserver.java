package app.callbacks.home;

import androidx.lifecycle.Observer;

import com.solvetix.qing.bean.RealtimeResultData;
import com.solvetix.qing.ui.home.LifeServiceDetailsChildFragment;

/**
 * Stores the realtime part of each emitted result on the fragment, replacing the earlier value. No
 * view is updated here, so the new data appears only where the fragment later reads the field.
 */
public class RealtimeCacheObserver implements Observer {

    public final LifeServiceDetailsChildFragment fragment;

    public RealtimeCacheObserver(LifeServiceDetailsChildFragment frag) {
        fragment = frag;
    }

    @Override
    public void onChanged(Object value) {
        RealtimeResultData result = (RealtimeResultData) value;
        fragment.realtime = result.getRealtime();
    }
}
