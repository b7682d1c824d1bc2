/*
 * Carries the removed city to EventBus subscribers; the field stays writable after posting.
 */
package com.solvetix.qing.bean;

/**
 * EventBus event: a saved city was removed.
 */
public class EB_DeleteCity {
    public MyCityInfo myCityInfo;

    public EB_DeleteCity(MyCityInfo myCityInfo) {
        this.myCityInfo = myCityInfo;
    }
}
