/*
 * Holds a tab's date and the two texts shown for it. The date has a setter but no getter, so this
 * class keeps it without ever reading it back; the texts are read through their getters.
 */
package com.solvetix.qing.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * One tab of the 15-day details: its date, a day label ("今天", a weekday) and its "MM/dd" text.
 */
public class MyDateBean implements Serializable {
    private Date date;
    private String dayText;
    private String monthDateText;

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDayText() {
        return dayText;
    }

    public void setDayText(String dayText) {
        this.dayText = dayText;
    }

    public String getMonthDateText() {
        return monthDateText;
    }

    public void setMonthDateText(String monthDateText) {
        this.monthDateText = monthDateText;
    }
}
