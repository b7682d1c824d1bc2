/*
 * Immutable: the constructor sets each final field once, and type can be read directly or through
 * getType. Nothing checks type against the listed codes.
 */
package com.solvetix.qing.bean;

/**
 * One life-index card: its advice text, its type (3 ultraviolet, 5 cold risk, 8 comfort, 9 car
 * washing) and the day's sky.
 */
public class LifeServiceBean {
    public final String desc;
    public final int type;
    public final String skyconDesc;

    public LifeServiceBean(String desc, int type, String skyconDesc) {
        this.desc = desc;
        this.type = type;
        this.skyconDesc = skyconDesc;
    }

    public int getType() {
        return type;
    }
}
