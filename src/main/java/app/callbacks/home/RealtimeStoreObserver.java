/*
 * Copies the realtime part of each emitted result into the fragment's field, overwriting what was
 * there. Views are left alone, so nothing on screen changes until other code reads it.
 */
package app.callbacks.home;

import androidx.lifecycle.Observer;

import com.solvetix.qing.bean.RealtimeResultData;
import com.solvetix.qing.ui.home.LifeServiceDetailsChildFragment;

public class RealtimeStoreObserver implements Observer {

    public final LifeServiceDetailsChildFragment fragment;

    public RealtimeStoreObserver(LifeServiceDetailsChildFragment frag) {
        fragment = frag;
    }

    @Override
    public void onChanged(Object value) {
        RealtimeResultData result = (RealtimeResultData) value;
        fragment.realtime = result.getRealtime();
    }
}
