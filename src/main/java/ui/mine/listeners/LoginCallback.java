/*
 * Handles a login response. It parses the JSON into login info, saves the authorization token and
 * user id, and then queues a user-info request whose reply goes to BillLoginCallback.
 */
package ui.mine.listeners;

import com.solvetix.qing.MyApplication;
import com.solvetix.qing.bean.LoginInfo;
import com.solvetix.qing.bean.UserInfo;
import com.solvetix.qing.ui.mine.MineFragment;

import app.core.AppPrefs;
import app.weather.net.ServerApi;
import app.weather.net.WeatherApiClient;
import app.net.request.ResponseCallback;
import common.util.JsonUtils;

/**
 * 登录回调
 */
public class LoginCallback implements ResponseCallback {

    public final MineFragment fragment;

    public LoginCallback(MineFragment frag) {
        fragment = frag;
    }

    @Override
    public void onSuccess(Object result) {
        String responseText = (String) result;
        // A null response text ends the flow quietly: no token is saved and no user info is
        // fetched.
        if (responseText != null) {
            LoginInfo loginInfo = JsonUtils.fromJson(responseText, LoginInfo.class);
            AppPrefs.setToken(MyApplication.getAppContext(), loginInfo.getAuthorization());
            MyApplication.setUserId(loginInfo.getUserId());
            String userId = MyApplication.getUserKey();
            // The token and user id are saved before this request is queued. The key is read from
            // the application after setUserId.
            ServerApi.enqueueParsed(WeatherApiClient.api().fetchUserInfo(userId), new BillLoginCallback(fragment), UserInfo.class);
        }
    }

    @Override
    public void onFailure(String code, String msg, String err) {
        // Every failure shows the same network hint, whatever its code or message.
        JsonUtils.showToast(fragment.getActivity(), "请先检查网络");
    }
}
