/*
 * Runs the launch splash: it gets privacy consent, a permission result, a login token and the user
 * profile, then drives a 30 ms progress loop that may load and show a full-screen splash ad before
 * opening MainActivity. On a first launch the chain is agreePolicy or stored consent, then the
 * permission request, then ensureLoggedIn, fetchUserInfo and finally mRunnable; fetchServerConfig
 * saves the server config and then joins the same chain. mRunnable, the ad listener and the
 * lifecycle callbacks share the flags mHasLoaded, mIsShowAd, mPause and mForceGoMain. Most paths
 * end in goToMainActivity, which uses roundsLeft to choose between another splash round and
 * leaving. When the activity is brought back from the background, the consent and login steps are
 * skipped and only the ad loop runs.
 */
package com.solvetix.qing.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashMinWindowListener;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.solvetix.qing.MyApplication;
import com.solvetix.qing.R;
import com.solvetix.qing.bean.LoginInfo;
import com.solvetix.qing.bean.MyAppServerConfigInfo;
import com.solvetix.qing.bean.UserInfo;

import java.lang.ref.SoftReference;

import app.device.permission.helper.PermissionHelper;
import common.util.JsonUtils;
import app.callbacks.OaidCallback;
import app.callbacks.SplashAdLoadCallback;
import app.callbacks.SplashFloatListener;
import app.core.AppPrefs;
import app.dialog.PrivacyDialog;
import app.weather.callback.BaseCallback;
import app.weather.base.interstitial.SplashMinWindowManager;
import app.weather.base.interstitial.MinWindowAnimatorListener;
import app.weather.net.ServerApi;
import app.weather.net.UserApiClient;
import app.weather.net.WeatherApiClient;
import app.net.request.ResponseCallback;

/**
 * Also serves as the BaseCallback that PrivacyDialog reports to through agreePolicy and
 * rejectPolicy, and as the receiver of the permission result.
 */
public class HomeSplashActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback, BaseCallback {
    public static final String TAG = HomeSplashActivity.class.getSimpleName();

    /**
     * Assigned in this class only in the two relaunch branches of onCreate; fetchServerConfig
     * keeps its value over the server's and falls back to it on failure.
     */
    public MyAppServerConfigInfo mAppServerConfigInfo;
    public FrameLayout mSplashContainer;
    public GMSplashAd splashAd;
    public MinWindowController minWindowController;
    public String mSplashAdId = "YOUR_SPLASH_AD_UNIT_ID";
    public ProgressBar mProgressBar;
    /**
     * Set by loadSplashAd before the request, so the loop starts at most one load per round;
     * goToMainActivity clears it when a second round begins. It also switches the progress bar
     * from a free run to a capped crawl.
     */
    public boolean mHasLoaded = false;

    public boolean mIsBaiduSplashAd = false;
    public boolean mClickBaiduSplashAd = false;
    /**
     * Set in onPause and never cleared; together with mClickBaiduSplashAd it marks that the user
     * left through an ad click.
     */
    public boolean mPause = false;

    /**
     * Set in onAdShow; once true the loop stops rescheduling, and the ad's dismiss, skip or
     * failure callbacks take over navigation.
     */
    public boolean mIsShowAd = false;

    /**
     * Set in onStop, so the next onResume opens the main screen instead of going back to waiting
     * on the loop.
     */
    public boolean mForceGoMain;

    /**
     * Splash rounds still to run; goToMainActivity takes one per call. At the initial 1 the first
     * call leaves; at 2 the first call starts a second round, and onAdDismiss and onAdSkip store 1
     * instead of 0 through setSplashShown.
     */
    public int roundsLeft=1;

    
    /**
     * One 30 ms tick of the splash loop, posted by fetchUserInfo, the login failure path, the
     * relaunch branches and a second round. Example: if the mediation config never loads, each
     * tick adds 1, so after 100 ticks (about 3 s) progress hits 100 and, with no ad showing,
     * goToMainActivity runs. If the config is loaded but screen ads are off, the first tick finds
     * nothing loaded and leaves at once.
     */
    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Once the splash is destroyed the loop ends here instead of rescheduling itself.
            if (isDestroyed()) return;
            if (mProgressBar.getProgress() != 100) {
                //更新进度条长度
                if (!mHasLoaded){
                    mProgressBar.setProgress(mProgressBar.getProgress() + 1);
                } else {
                    // Once a load has started, the bar creeps only to 30 in the first of two
                    // rounds, or to 90 in the last round, and then waits there for the ad
                    // callbacks instead of reaching 100 and leaving.
                    if (mProgressBar.getProgress() < 30 && roundsLeft==2) {
                        mProgressBar.setProgress(mProgressBar.getProgress() + 1);
                    } else if (mProgressBar.getProgress() < 90 && roundsLeft==1) {
                        mProgressBar.setProgress(mProgressBar.getProgress() + 1);
                    }
                }

                // The stored config is read again on every tick, so a config saved after the loop
                // started still takes effect.
                MyAppServerConfigInfo configInfo = AppPrefs.getAppConfig(HomeSplashActivity.this);
                if (configInfo != null && configInfo.canShowScreenAD()) {
                    if (GMMediationAdSdk.configLoadSuccess() && !mHasLoaded) {
                        loadSplashAd(HomeSplashActivity.this);
                    }
                }

                // Short of that, the loop stops rescheduling only when an ad is showing or nothing
                // was loaded. A tick that has just called loadSplashAd always lands in the
                // reschedule branch.
                if ((mHasLoaded && !mIsShowAd) || !GMMediationAdSdk.configLoadSuccess()) {
                    //广告已加载但尚未展示，或聚合配置尚未就绪，则延迟
                    new Handler().postDelayed(mRunnable, 30);
                } else if (!mHasLoaded) {
                    Log.v("mTAG_AD", "goToMainActivity from runnable-!mHasLoaded");
                    goToMainActivity();
                }
            } else if (!mIsShowAd) { //进度条加载完毕，且没有显示开屏广告
                Log.v("mTAG_AD", "goToMainActivity from runnable-!isShowAd");
                goToMainActivity();
            }
        }
    };


    /**
     * Read from the "backToFront" extra; when true, onCreate only runs the ad loop, and
     * goToMainActivity finishes instead of opening MainActivity.
     */
    public boolean backToFront = false;

    /**
     * Static, so the loop and onAdShowFail can both call it with the activity. Each call builds a
     * new GMSplashAd into splashAd and resets the shared minimized-window flag for it.
     */
    public static void loadSplashAd(HomeSplashActivity homeSplashActivity) {


        Log.v("mTAG_AD", "loadSplashAd => maxCount: " + homeSplashActivity.roundsLeft);
        SplashMinWindowManager.getInstance().isMinWindow = false;
        homeSplashActivity.splashAd = new GMSplashAd(homeSplashActivity, homeSplashActivity.mSplashAdId);
        homeSplashActivity.splashAd.setAdSplashListener(homeSplashActivity.splashAdListener);

        // The ad is sized to the full screen width by the screen height plus 40 dp, and the
        // request gives up after 3000 ms.
        GMAdSlotSplash adSlotCustomSplash = new GMAdSlotSplash.Builder()
                .setImageAdSize(UIUtils.getScreenWidth(homeSplashActivity), homeSplashActivity.getResources().getDisplayMetrics().heightPixels + JsonUtils.dpToPx(homeSplashActivity, 40.0f))
                .setSplashPreLoad(true)
                .setMuted(false)
                .setVolume(1.0f)
                .setTimeOut(3 * 1000)
                .setSplashButtonType(1)
                .setDownloadType(1)
                .setSplashShakeButton(true)
                .build();

        new PangleNetworkRequestInfo("YOUR_PANGLE_APP_ID", "YOUR_PANGLE_AD_UNIT_ID");
        // Set before loadAd so that a tick arriving while the request is in flight goes to the
        // waiting branch instead of loading again.
        homeSplashActivity.mHasLoaded = true; // 就是不让其再次继续加载
        homeSplashActivity.splashAd.loadAd(adSlotCustomSplash, null, new SplashAdLoadCallback(homeSplashActivity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is drawn behind a transparent status bar, with the action bar hidden, so the
        // splash fills the screen.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.activity_home_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        mProgressBar = findViewById(R.id.pb_splash_weather_loading);

        // 应用从后台被带回前台
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // The stored config decides whether a splash ad shows here.
            mAppServerConfigInfo = AppPrefs.getAppConfig(this);
            // On this path no consent, permission or login step runs; the loop starts directly, or
            // the activity closes at once.
            if (GMMediationAdSdk.configLoadSuccess() && mAppServerConfigInfo != null && mAppServerConfigInfo.canShowScreenAD()) {
                System.out.println("点击APP启动图标");
                new Handler().postDelayed(mRunnable, 30);
                return;
            }

            finish();
            return;
        }

        if (getIntent() == null) {
            return;
        }

        if(getIntent().getExtras() != null) {
            backToFront = getIntent().getBooleanExtra("backToFront", false);
        }

        if (backToFront) {
            mAppServerConfigInfo = AppPrefs.getAppConfig(this);
            if (mAppServerConfigInfo != null && mAppServerConfigInfo.canShowScreenAD() && GMMediationAdSdk.configLoadSuccess())
            {
                new Handler().postDelayed(mRunnable, 30);
                return;
            }
            finish();
            return;
        }
        // With consent already stored, startup goes straight to the permission request; otherwise
        // PrivacyDialog reports back through agreePolicy or rejectPolicy.
        if (AppPrefs.isAgreed(this)) {
            PermissionHelper.request(this, new OaidCallback(this));
        } else {
            new PrivacyDialog(this, this);
        }
    }

    /** Consent given in PrivacyDialog: stored, then the startup chain goes on. */
    @Override
    public void agreePolicy() {
        // commit writes synchronously, so the flag is stored before the permission request starts.
        SharedPreferences sp_account = getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor et_account = sp_account.edit();
        et_account.putBoolean("agree",true);
        et_account.commit();
        PermissionHelper.request(this, new OaidCallback(this));
    }

    /** Consent refused: the app leaves. */
    @Override
    public void rejectPolicy() {
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views in the container are cleared and the ad released here; pending ticks then stop at
        // the loop's isDestroyed check.
        mSplashContainer.removeAllViews();
        if (splashAd != null){
            splashAd.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPause = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 continues; granted or denied, ensureLoggedIn runs, so a refused
        // permission does not block startup.
        if (requestCode == 0) {
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ensureLoggedIn();
            } else {
                ensureLoggedIn();
            }
        }

    }

    @Override
    public void onResume() {
        // Before consent is stored none of the navigation flags are acted on, so the privacy
        // dialog stays up.
        if (!AppPrefs.isAgreed(this)) {
            super.onResume();
            return;
        }

        // After the activity was stopped, returning opens the main screen at once instead of
        // resuming the splash.
        if (mForceGoMain) {
            Log.v("mTAG_AD", "goToMainActivity from onResume-mForceGoMain");
            goToMainActivity();
        }
        if (mIsBaiduSplashAd && mPause && mClickBaiduSplashAd) {
            Log.v("mTAG_AD", "goToMainActivity from onResume-isBaiduSplashAd...");
            goToMainActivity();
        }

        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    /***
     * 开屏广告加载回调
     */
    public GMSplashAdListener splashAdListener = new GMSplashAdListener() {

        @Override
        public void onAdClicked() {
            // The click is remembered for onResume and onAdDismiss; the shown eCPM is reported
            // with last argument 1, where onAdShow passes 0.
            mClickBaiduSplashAd = true;
            Log.d(TAG, "onAdClicked");
            if (splashAd != null && splashAd.getShowEcpm() != null){
                GMAdEcpmInfo showEcpm = splashAd.getShowEcpm();
                JsonUtils.reportAdEcpm(mSplashContainer, showEcpm, 0, 1);
            }

        }

        @Override
        public void onAdDismiss() {
            Log.d(TAG, "onAdDismiss");
            // 1 is stored when the first of two rounds ends, 0 otherwise.
            if (roundsLeft == 2){
                JsonUtils.setSplashShown(HomeSplashActivity.this, 1);
            } else {
                JsonUtils.setSplashShown(HomeSplashActivity.this, 0);
            }

            if (mIsBaiduSplashAd && mPause && mClickBaiduSplashAd) {//点击百度广告去执行操作，回来后不去跳转下个界面
                return;
            }
            Log.v("mTAG_AD", "goToMainActivity from onAdDismiss");
            goToMainActivity();
        }

        @Override
        public void onAdShow() {
            mIsShowAd = true;

            ServerApi.initAdInfo(0);
            SharedPreferences topsharedPreferences = getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = topsharedPreferences.edit();
            // The show time is written with commit under "LastSplashTime", in the same preferences
            // file as the consent flag.
            editor.putLong("LastSplashTime", System.currentTimeMillis());
            editor.commit();
            ///广告ecpm上报
            if (splashAd == null) {
                return;
            }

            GMAdEcpmInfo showEcpm = splashAd.getShowEcpm();
            if (showEcpm != null) {
                JsonUtils.reportAdEcpm(mSplashContainer, showEcpm, 0, 0);
            }

            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdShowFail(AdError adError) {
            Log.d(TAG, "onAdShowFail");
            // Each show failure uses up one try, as a load failure does, and starts a new load
            // (which sets mHasLoaded again); with none left the main screen opens.
            splashCountdown--;
            // Example: starting from 3, the first two show failures each start a reload and the
            // third opens the main screen; goToMainActivity resets the count to 3.
            if (splashCountdown > 0) {
                loadSplashAd(HomeSplashActivity.this);
            } else {
                goToMainActivity();
            }
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            if (roundsLeft == 2){
                JsonUtils.setSplashShown(HomeSplashActivity.this, 1);
            } else {
                JsonUtils.setSplashShown(HomeSplashActivity.this, 0);
            }

            Log.v("mTAG_AD", "goToMainActivity from onAdSkip");
            goToMainActivity();
        }
    };

    /**
     * Handles the ad's minimized-window phase. The activity is held by SoftReference so it can be
     * reclaimed, and every use checks get() for null. With showInCurrent the small window is
     * placed over this activity; otherwise its start sends the user to the main screen.
     */
    public class MinWindowController implements GMSplashMinWindowListener {
        public SoftReference<Activity> activityRef;
        public GMSplashAd minWindowAd;
        public View contentView;
        public boolean showInCurrent = false;

        public MinWindowController(Activity activity, GMSplashAd ad, View view, boolean show) {
            activityRef = new SoftReference<>(activity);
            this.minWindowAd = ad;
            this.contentView = view;
            this.showInCurrent = show;

        }

        /***
         * 小窗播放完成回调
         */
        @Override
        public void onMinWindowPlayFinish() {

            Log.d(TAG, "onMinWindowPlayFinish");

            //需要在这里进行跳转
            if (showInCurrent) {

                // Opens MainActivity directly instead of through goToMainActivity, so roundsLeft
                // is not consulted on this path.
                if (activityRef.get() != null){
                    Intent intent = new Intent(activityRef.get().getApplicationContext(), MainActivity.class);
                    activityRef.get().startActivity(intent);
                    activityRef.get().finish();
                }

            }
        }

        /***
         * 小窗开始播放回调
         */
        @Override
        public void onMinWindowStart() {
            Log.d(TAG, "onMinWindowStart");
            // Flag on the shared manager; the next loadSplashAd clears it again.
            SplashMinWindowManager.getInstance().isMinWindow = true;
            if (showInCurrent) {
                Log.d(TAG, "onMinWindowStart mShowInCurrent true");
                if (activityRef.get() != null && minWindowAd != null && contentView != null) {
                    SplashMinWindowManager manager = SplashMinWindowManager.getInstance();
                    ViewGroup decorContent = activityRef.get().findViewById(android.R.id.content);
                    GMSplashAd ad = minWindowAd;
                    View splashView = contentView;
                    SplashFloatListener floatListener = new SplashFloatListener(this);
                    // 无法直接以小窗展示时，将开屏视图缩放并移动到小窗位置
                    if (ad != null && splashView != null && decorContent != null && !ad.showWindowDirect(manager.directWindowRect, manager.directWindowListener)) {
                        // The ad's size comes in dp and is converted to px; without one, the
                        // manager's current size is used.
                        int[] minWindowSize = ad.getMinWindowSize();
                        if (minWindowSize != null && minWindowSize.length >= 2) {
                            manager.minWindowWidth = JsonUtils.dpToPx(MyApplication.getAppContext(), minWindowSize[0]);
                            manager.minWindowHeight = JsonUtils.dpToPx(MyApplication.getAppContext(), minWindowSize[1]);
                        }
                        int[] location = new int[2];
                        splashView.getLocationOnScreen(location);
                        Context context = decorContent.getContext();
                        int splashWidth = splashView.getWidth();
                        int splashHeight = splashView.getHeight();
                        int parentWidth = decorContent.getWidth();
                        int parentHeight = decorContent.getHeight();
                        int windowWidth = manager.minWindowWidth;
                        // Example: a 1080 px wide splash into a 300 px window gives scaleX 0.278;
                        // on the right side (windowSide not 0) with a 24 px margin in a 1080 px
                        // parent, targetX = 1080 - 24 - 300 = 756.
                        float scaleX = (float) windowWidth / splashWidth;
                        int windowHeight = manager.minWindowHeight;
                        float scaleY = (float) windowHeight / splashHeight;
                        float targetX = manager.windowSide == 0 ? manager.horizontalMargin : parentWidth - manager.horizontalMargin - windowWidth;
                        float targetY = parentHeight - manager.bottomMargin - windowHeight;
                        // The view is moved into the content root at its original size, so it
                        // floats above the layout while it shrinks.
                        JsonUtils.removeFromParent(splashView);
                        decorContent.addView(splashView, new FrameLayout.LayoutParams(splashWidth, splashHeight));
                        FrameLayout floatLayout = new FrameLayout(context);
                        // A top-left pivot keeps x and y naming the small window's top-left corner
                        // after scaling; a tension of 0 gives a plain ease-out with no overshoot.
                        splashView.setPivotX(0.0f);
                        splashView.setPivotY(0.0f);
                        splashView.animate().scaleX(scaleX).scaleY(scaleY).x(targetX).y(targetY).setInterpolator(new OvershootInterpolator(0.0f))
                                .setDuration(manager.animationDuration).setListener(new MinWindowAnimatorListener(manager, floatListener, splashView, decorContent, targetX, location, targetY, floatLayout));
                    }
                }
            } else {
                //不在当前页展示小窗，跳往主页
                Log.d(TAG, "onMinWindowStart mShowInCurrent false");
                Log.v("mTAG_AD", "goToMainActivity from onMinWindowStart");
                goToMainActivity();
            }
        }

    }


    /**
     * Show-failure tries left in the current round; onAdShowFail counts it down.
     */
    public int splashCountdown = 3;

    /**
     * Fetches the server switch config, saves it to AppPrefs, then continues startup through login
     * or the profile fetch, whether the request succeeded or failed.
     */
    public void fetchServerConfig() {
        ResponseCallback callback = new ResponseCallback() {

            @Override
            public void onSuccess(Object result) {
                MyAppServerConfigInfo configInfo = (MyAppServerConfigInfo) result;
                // The new config is saved. Where an earlier config exists, it keeps the earlier
                // value (the ad-report switch) in place of the server's.
                if (configInfo != null) {
                    if (mAppServerConfigInfo != null) {
                        configInfo.setValue(mAppServerConfigInfo.getValue() + "");
                    }


                    Log.v(TAG, "Config value: " + configInfo.getValue());

                    Log.v("mTAG_AD", "config value: " + configInfo.getValue());
                    Log.v("mTAG_AD", "config splashStatus value: " + configInfo.getSplashStatus());
                    Log.v("mTAG_AD", "config insertScreenAd value: " + configInfo.getInsertScreenAd());
                    Log.v("mTAG_AD", "config infoStreamAd value: " + configInfo.getInfoStreamAd());
                    AppPrefs.setAppConfig(HomeSplashActivity.this, configInfo);
                }
                System.out.println("configInfo======:"+ JsonUtils.toJson(configInfo));
                // Without a stored token, login runs first; with one, only the profile is fetched.
                if (TextUtils.isEmpty(AppPrefs.getToken(HomeSplashActivity.this))){
                    ensureLoggedIn();
                }else{
                    fetchUserInfo();
                }

            }

            @Override
            public void onFailure(String message, String errorCode, String stackTrace) {
                MyAppServerConfigInfo configInfo;
                // On failure a config is still saved, so the loop has one to read: a new one with
                // value "1" when none is held, else the held one.
                if (mAppServerConfigInfo == null) {
                    configInfo = new MyAppServerConfigInfo();
                    configInfo.setValue("1"); // default
                    AppPrefs.setAppConfig(HomeSplashActivity.this, configInfo);
                } else {
                    AppPrefs.setAppConfig(HomeSplashActivity.this, mAppServerConfigInfo);
                }
                ensureLoggedIn();

            }
        };

        ServerApi.enqueueParsed(WeatherApiClient.api().fetchSwitch(2), callback, MyAppServerConfigInfo.class);
    }

    /**
     * The last step before the loop: success stores the profile in MyApplication and failure does
     * not, but both start mRunnable, so startup never stalls on the profile.
     */
    public final void fetchUserInfo() {

        String userId = MyApplication.getUserKey();

        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                MyApplication.setUserInfo((UserInfo) result);
                new Handler().postDelayed(mRunnable, 30);

            }

            @Override
            public void onFailure(String message, String errorCode, String stackTrace) {
                new Handler().postDelayed(mRunnable, 30);

            }
        };

        ServerApi.enqueueParsed(WeatherApiClient.api().fetchUserInfo(userId), callback, UserInfo.class);

    }


    /**
     * Example: with roundsLeft at 1, a call drops it to 0 and leaves; with 2, the first call drops
     * it to 1, clears the load and show flags and restarts the loop for a second ad. Any later
     * call stops at the guard.
     */
    public final void goToMainActivity() {
        Log.v("mTAG_AD", "goToMainActivity");
        // Left already: a second loop or a later onResume must not open MainActivity again.
        if (roundsLeft <= 0) return;
        splashCountdown = 3;
        roundsLeft -= 1;

        if (roundsLeft ==1){
            mHasLoaded = false;
            mIsShowAd =false;
            new Handler().postDelayed(mRunnable, 30);

        }else {
            // When relaunched from the background the splash simply closes, since no new
            // MainActivity is needed.
            if (backToFront) {
                finish();
                return;
            } else {
                startActivity(new Intent(this, MainActivity.class)); //跳转到主页面
                if (AppPrefs.getAppConfig(HomeSplashActivity.this).getGoPay() == 0) {
                    "1".equals(MyApplication.getUserInfo().getMemberStatus());
                }
                finish();

            }
        }
    }

    public final void ensureLoggedIn() {

        // A login is made only when no token is stored; otherwise the chain goes straight to the
        // profile fetch.
        if (TextUtils.isEmpty(AppPrefs.getToken(this))) {

        ServerApi.loginWx(new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The two API clients are reset before the new token and user id are
                        // stored and fetchUserInfo runs; a null result ends the chain here, with
                        // no loop started.
                        String info = (String) result;
                        WeatherApiClient.instance.reset();
                        UserApiClient.instance.reset();
                        if (info != null) {
                            LoginInfo bean = JsonUtils.fromJson(info, LoginInfo.class);
                            AppPrefs.setToken(MyApplication.getAppContext(),bean.getAuthorization());
                            MyApplication.setUserId(bean.getUserId());
                            fetchUserInfo();
                        }
                    }
                });

            }//end onSuccess()


            @Override
            public void onFailure(String message, String errorCode, String stackTrace) {
                // On failure a toast is shown, and the splash loop starts as after a user-info
                // failure, so the splash does not wait forever.
                JsonUtils.showToast(HomeSplashActivity.this,"请先检查网络");
                new Handler().postDelayed(mRunnable, 30);

            }//end onFailure()

        });

        } else {
            fetchUserInfo();
        }

    }


}
