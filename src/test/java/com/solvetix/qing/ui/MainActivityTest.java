package com.solvetix.qing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvetix.qing.Launch;
import com.solvetix.qing.R;
import com.solvetix.qing.databinding.ActivityMainBindingImpl;
import com.solvetix.qing.databinding.FragmentHomeBinding;
import com.solvetix.qing.ui.airquality.AirQualityFragment;
import com.solvetix.qing.ui.daysweather.DaysWeatherFragment;
import com.solvetix.qing.ui.home.HomeFragment;
import com.solvetix.qing.ui.setting.SettingFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

import app.core.AppPrefs;

/** The start through the splash, and MainActivity as the launcher reaches it, with the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Launch launch;
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        launch = new Launch();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (main != null && EventBus.getDefault().isRegistered(main)) {
            EventBus.getDefault().unregister(main);
        }
        launch.server.stop();
    }

    /** First launch: agrees to the consent dialog and waits for the home tab's first page. */
    private MainActivity open() throws Exception {
        HomeSplashActivity splash = Launch.splash();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
        main = Launch.main(splash);
        Launch.await(() -> home().childFragments.get(0).dayWeathers != null);
        return main;
    }

    private HomeFragment home() {
        return (HomeFragment) main.currentFragment;
    }

    /** Lets the drawer slide to its end, drawing the window frame by frame as a phone does. */
    private void settle() {
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
            main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
    }

    private void back() {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void firstLaunchAsksConsentAndReachesHomeWithTheServerCity_laterLaunchGoesStraightThrough() throws Exception {
        HomeSplashActivity splash = Launch.splash();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertFalse(AppPrefs.isAgreed(app));
        consent.findViewById(R.id.btn2).performClick();
        assertTrue(AppPrefs.isAgreed(app));
        main = Launch.main(splash);
        assertTrue(splash.isFinishing());
        Launch.await(() -> main.currentFragment instanceof HomeFragment);
        assertEquals("北京市", ((FragmentHomeBinding) home().binding).cityNameText.getText().toString());
        assertEquals("北京市", AppPrefs.getSelectCity(app).getAddressName());

        EventBus.getDefault().unregister(main);
        HomeSplashActivity again = Launch.splash();
        assertSame(consent, ShadowDialog.getLatestDialog());
        main = Launch.main(again);
        assertEquals(1, AppPrefs.getMyCityList(app).size());
    }

    @Test
    public void refusingConsentEndsTheApp() throws Exception {
        HomeSplashActivity splash = Launch.splash();
        int[] exit = {-1};
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(0, exit[0]);
        assertTrue(splash.isFinishing());
        assertFalse(AppPrefs.isAgreed(app));
    }

    @Test
    public void eachBottomTabShowsItsFragment() throws Exception {
        open();
        ActivityMainBindingImpl bar = (ActivityMainBindingImpl) main.binding;
        TextView[] tabs = {bar.mboundView1, bar.mboundView2, bar.mboundView3, bar.mboundView4};
        Class<?>[] pages = {HomeFragment.class, DaysWeatherFragment.class, AirQualityFragment.class, SettingFragment.class};
        for (int i : new int[]{1, 2, 3, 0}) {
            Fragment before = main.currentFragment;
            tabs[i].performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(pages[i].isInstance(main.currentFragment));
            assertTrue(main.currentFragment.isVisible());
            assertTrue(before.isHidden());
            for (int j = 0; j < 4; j++) {
                assertEquals(i == j, tabs[j].isSelected());
            }
        }
    }

    @Test
    public void backClosesTheDrawerThenReturnsHomeThenExitsOnTheSecondPress() throws Exception {
        open();
        ((FragmentHomeBinding) home().binding).searchButton.performClick();
        settle();
        assertTrue(main.binding.drawerLayout.isDrawerOpen(main.binding.drawerView));
        back();
        settle();
        assertFalse(main.binding.drawerLayout.isDrawerOpen(main.binding.drawerView));

        ((ActivityMainBindingImpl) main.binding).mboundView3.performClick();
        ShadowLooper.idleMainLooper();
        back();
        assertSame(main.homeFragment, main.currentFragment);
        back();
        assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back();
        assertTrue(main.isFinishing());
    }
}
