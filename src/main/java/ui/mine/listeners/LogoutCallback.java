/*
 * On success, clears both API clients and the saved token, then starts a fresh WeChat login. This
 * chains into LoginCallback and then BillLoginCallback, all sharing the same fragment.
 */
package ui.mine.listeners;

import com.solvetix.qing.ui.mine.MineFragment;

import app.core.AppPrefs;
import app.weather.net.ServerApi;
import app.weather.net.UserApiClient;
import app.weather.net.WeatherApiClient;
import app.net.request.ResponseCallback;
import common.util.JsonUtils;

public class LogoutCallback implements ResponseCallback {

    public final MineFragment fragment;

    public LogoutCallback(MineFragment frag) {
        fragment = frag;
    }

    @Override
    public void onSuccess(Object obj) {
        // reset the clients and the stored token, then log in again
        WeatherApiClient.instance.reset();
        UserApiClient.instance.reset();
        AppPrefs.setToken(fragment.getActivity(), null);
        ServerApi.loginWx(new LoginCallback(fragment));
    }

    @Override
    public void onFailure(String code, String msg, String err) {
        // On failure nothing is reset, and the server's message is shown as a toast.
        JsonUtils.showToast(fragment.getActivity(), msg);
    }
}
