/*
 * Keeps the application context in a static field set in onCreate, so the static helpers work from
 * anywhere once the app has started and throw NullPointerException if called earlier. The user id
 * lives in the "JUZHEN_Account_DATA" preferences and survives restarts. userInfo and the other
 * static fields live only in memory and are lost with the process.
 */
package com.solvetix.qing;

import android.app.Application;
import android.content.Context;

import com.solvetix.qing.bean.UserInfo;

import java.util.HashMap;

public class MyApplication extends Application {

    private static Context appContext;
    public static String oaid;
    private static UserInfo userInfo;
    /** Activities whose interstitial is in flight, by local class name. */
    public static HashMap<String, Boolean> innerAdShownActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * The signed-in user's id (a static getUserId would clash with ContextWrapper's hidden one),
     * stored beside the login token so that a later launch asks for the same user.
     */
    public static String getUserKey() {
        return appContext.getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE).getString("userId", null);
    }

    public static void setUserId(String id) {
        // commit writes synchronously, so the id is on disk when this method returns.
        appContext.getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE).edit().putString("userId", id).commit();
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfo info) {
        userInfo = info;
    }
}
