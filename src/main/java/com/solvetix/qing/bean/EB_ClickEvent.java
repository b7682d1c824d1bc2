/*
 * The constructor sets clickEvent; clickFromAdd starts false and must be set afterwards.
 */
package com.solvetix.qing.bean;

/**
 * EventBus event for a tap. MainActivity acts on it only when clickFromAdd is set as well.
 */
public class EB_ClickEvent {
    public boolean clickEvent;
    public boolean clickFromAdd;

    public EB_ClickEvent(boolean clickEvent) {
        this.clickEvent = clickEvent;
    }
}
