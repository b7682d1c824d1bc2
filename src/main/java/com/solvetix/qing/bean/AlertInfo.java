/*
 * Carries only the alert's title; being Serializable lets it ride inside RealtimeResultData.
 */
package com.solvetix.qing.bean;

import java.io.Serializable;

/**
 * One weather alert of a realtime reply.
 */
public class AlertInfo implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
