/*
 * Holds the server's switches as text and turns them into numbers on every read. canShowScreenAD
 * and canShowInnerAD reduce two of them to yes or no, and value is the only field with a setter.
 */
package com.solvetix.qing.bean;

import android.text.TextUtils;

/**
 * The content of the system/getSwitch reply, kept in the preferences under "appConfigInfo".
 * Switches come as strings and the int getters parse them; null or empty reads as 0.
 */
public class MyAppServerConfigInfo {
    private String value;
    private String splashStatus;
    private String insertScreenAd;
    private String infoStreamAd;
    private String goPay;
    private String phoneNumber;
    private String showWidget;

    /**
     * The ad-report switch TrackSwitchCallback stores ("0" or "1").
     */
    public int getValue() {
        // "1" gives 1 and null or "" gives 0; a non-numeric text throws NumberFormatException on
        // every call.
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSplashStatus() {
        return TextUtils.isEmpty(splashStatus) ? 0 : Integer.parseInt(splashStatus);
    }

    public int getInsertScreenAd() {
        return TextUtils.isEmpty(insertScreenAd) ? 0 : Integer.parseInt(insertScreenAd);
    }

    public int getInfoStreamAd() {
        return TextUtils.isEmpty(infoStreamAd) ? 0 : Integer.parseInt(infoStreamAd);
    }

    public int getGoPay() {
        return TextUtils.isEmpty(goPay) ? 0 : Integer.parseInt(goPay);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * 0 lets Settings offer adding a widget.
     */
    public int getShowWidget() {
        // A missing switch reads as 0, so an empty or absent showWidget counts as allowed.
        return TextUtils.isEmpty(showWidget) ? 0 : Integer.parseInt(showWidget);
    }

    // Splash ads show while the splash switch is 1.
    public boolean canShowScreenAD() {
        // "1" gives true; null, "", "0" or "2" all give false.
        return getSplashStatus() == 1;
    }

    // Interstitials show while the interstitial switch is 1.
    public boolean canShowInnerAD() {
        return getInsertScreenAd() == 1;
    }
}
