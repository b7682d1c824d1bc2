/*
 * Hosts MineFragment in a bare FragmentActivity and drives it through its data binding against a
 * backend started in-process. start clears the stored user, commits the fragment at once and idles
 * the looper before reading the binding, so each test begins on a freshly bound, logged-out
 * screen. The account test logs in through ServerApi itself, cancels the account, then polls until
 * a new user is set. The other tests check a persisted switch and the phone popup's copy, dial and
 * dismiss actions.
 */
package com.solvetix.qing.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solvetix.qing.MyApplication;
import com.solvetix.qing.R;
import com.solvetix.qing.bean.LoginInfo;
import com.solvetix.qing.bean.MyAppServerConfigInfo;
import com.solvetix.qing.databinding.FragmentMineBindingImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import app.core.AppPrefs;
import app.net.request.ResponseCallback;
import app.weather.net.ServerApi;
import app.weather.net.WeatherApiClient;
import common.util.JsonUtils;
import com.solvetix.qing.Launch;
import server.BackendServer;

/** MineFragment hosted in a plain activity, against the backend replacement started in-process. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private FragmentActivity activity;
    private FragmentMineBindingImpl binding;

    @Before
    public void start() throws Exception {
        server = new Launch().server;
        // Cleared so the account test can wait for the user info to become non-null again after
        // the new login.
        MyApplication.setUserInfo(null);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment fragment = new MineFragment();
        // commitNow attaches the fragment immediately, so its view and binding exist before they
        // are read below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        binding = (FragmentMineBindingImpl) fragment.binding;
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void cancelAccountLogsInAgainUnderANewToken() throws Exception {
        // Logged in as the splash leaves the app: token stored, clients rebuilt with it.
        AtomicReference<Object> reply = new AtomicReference<>();
        // The reply or the failure message is stored. On failure the parse below fails instead of
        // the loop waiting forever.
        ServerApi.loginWx(new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                reply.set(o);
            }

            @Override
            public void onFailure(String code, String msg, String err) {
                reply.set(msg);
            }
        });
        // Up to 500 polls of 10 ms, idling the looper so callbacks posted to the main thread can
        // run.
        for (int i = 0; i < 500 && reply.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        LoginInfo first = JsonUtils.fromJson((String) reply.get(), LoginInfo.class);
        AppPrefs.setToken(app, first.getAuthorization());
        MyApplication.setUserId(first.getUserId());
        // Reset after the token is stored, so the rebuilt clients carry it.
        WeatherApiClient.instance.reset();

        binding.leftLayout.performClick();
        // btn2 of the confirm dialog goes ahead with the cancellation.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
        // Waits up to 1000 polls, about ten seconds, for the cancellation and the new login to
        // finish.
        for (int i = 0; i < 1000 && MyApplication.getUserInfo() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotEquals(first.getAuthorization(), AppPrefs.getToken(app));
        // Both the token and the user key must differ from the first login's, and the key must
        // match the new user info.
        assertNotEquals(first.getUserId(), MyApplication.getUserKey());
        assertEquals(MyApplication.getUserKey(), MyApplication.getUserInfo().getUserId());
    }

    @Test
    public void switchIsPersisted() {
        // The switch starts selected. The stored value is read with a default of true, so a key
        // that was never written would fail the last check.
        assertEquals(true, binding.mboundView3.isSelected());
        binding.mboundView3.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(binding.mboundView3.isSelected());
        assertFalse(app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getBoolean("voiceSwitch", true));
    }

    @Test
    public void phonePopupCopiesAndDialsTheConfiguredNumber() {
        // The number shown, copied and dialled comes from the stored app config.
        AppPrefs.setAppConfig(app, JsonUtils.fromJson("{\"phoneNumber\":\"400-000-0000\"}", MyAppServerConfigInfo.class));
        binding.mboundView8.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        assertEquals("400-000-0000", ((TextView) content.findViewById(R.id.tv_number)).getText().toString());
        content.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("400-000-0000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已将联系号码复制到粘贴板", ShadowToast.getTextOfLatestToast());
        content.findViewById(R.id.item_5).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        content.findViewById(R.id.iv_dismiss).performClick();
        assertFalse(popup.isShowing());
        // After dismissal the window's alpha must be back at 1.
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0);
    }
}
