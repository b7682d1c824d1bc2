/*
 * Holds one bill entry: an amount stored as text and read back as a double (0 when null or empty),
 * and a time string returned exactly as stored.
 */
package com.solvetix.qing.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class StatisticsInfo implements Serializable {
    private String billAmount;
    private String billTime;

    public double getBillAmount() {
        return TextUtils.isEmpty(billAmount) ? 0 : Double.parseDouble(billAmount);
    }

    public String getBillTime() {
        return billTime;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public void setBillTime(String billTime) {
        this.billTime = billTime;
    }
}
