/*
 * Response callback for one city page's realtime weather, feeding each reply into that page's view
 * model.
 */
package app.callbacks.home;

import com.solvetix.qing.bean.RealtimeResultData;
import com.solvetix.qing.ui.home.HomeFragmentChildViewModel;

import app.net.request.ResponseCallback;

/**
 * Puts a page's realtime weather into its view model's realtimeLiveData, by post because the reply
 * may come on the network thread. Null results and failures are dropped, leaving it unchanged.
 */
public class RealtimeInfoCallback implements ResponseCallback {
    public final HomeFragmentChildViewModel viewModel;

    public RealtimeInfoCallback(HomeFragmentChildViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object data) {
        RealtimeResultData result = (RealtimeResultData) data;
        if (result != null) {
            // postValue hands the value to the main thread, so observers run there. If several
            // posts arrive before it runs, only the last one is delivered.
            viewModel.realtimeLiveData.postValue(result);
        }
    }

    @Override
    public void onFailure(String code, String msg, String err) {
    }
}
