/*
 * Getters only: realtime and alertList come from the reply and stay null if it leaves them out.
 * Since alertList is an ArrayList of Serializable AlertInfo, the whole object can travel in a
 * Bundle.
 */
package com.solvetix.qing.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The content of the caiyun/realtime reply; it travels in Bundles under "realtime".
 */
public class RealtimeResultData implements Serializable {
    private RealtimeWeatherInfo realtime;
    private ArrayList<AlertInfo> alertList;

    public RealtimeWeatherInfo getRealtime() {
        return realtime;
    }

    public ArrayList<AlertInfo> getAlertList() {
        return alertList;
    }
}
