/*
 * Carries the saved city, by reference, to EventBus subscribers.
 */
package com.solvetix.qing.bean;

/**
 * EventBus event: a city was saved.
 */
public class EB_AddCity {
    public MyCityInfo myCityInfo;

    public EB_AddCity(MyCityInfo myCityInfo) {
        this.myCityInfo = myCityInfo;
    }
}
