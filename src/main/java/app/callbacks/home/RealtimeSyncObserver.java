/*
 * On each emitted result, puts its realtime part into the fragment's field, replacing the old one.
 * The emitted value must be a RealtimeResultData, or the cast fails.
 */
package app.callbacks.home;

import androidx.lifecycle.Observer;

import com.solvetix.qing.bean.RealtimeResultData;
import com.solvetix.qing.ui.home.LifeServiceDetailsChildFragment;

public class RealtimeSyncObserver implements Observer {

    public final LifeServiceDetailsChildFragment fragment;

    public RealtimeSyncObserver(LifeServiceDetailsChildFragment frag) {
        fragment = frag;
    }

    @Override
    public void onChanged(Object value) {
        RealtimeResultData result = (RealtimeResultData) value;
        fragment.realtime = result.getRealtime();
    }
}
