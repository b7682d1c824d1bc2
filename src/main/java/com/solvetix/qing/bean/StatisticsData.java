/*
 * Holds a list of bill entries together with monthly earned and paid totals. The totals are kept
 * as strings and parsed to double on every read, giving 0 when null or empty.
 */
package com.solvetix.qing.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class StatisticsData implements Serializable {
    private ArrayList<StatisticsInfo> list;
    private String monthlyEarnedAmount;
    private String monthlyPaymentAmount;

    /**
     * Returns the same list reference passed to setList, or null if none was set. Changes made
     * through the returned list change this object.
     */
    public ArrayList<StatisticsInfo> getList() {
        return list;
    }

    /**
     * "120.50" yields 120.5. Text that is not a number throws NumberFormatException.
     */
    public double getMonthlyEarnedAmount() {
        return TextUtils.isEmpty(monthlyEarnedAmount) ? 0 : Double.parseDouble(monthlyEarnedAmount);
    }

    public double getMonthlyPaymentAmount() {
        return TextUtils.isEmpty(monthlyPaymentAmount) ? 0 : Double.parseDouble(monthlyPaymentAmount);
    }

    public void setList(ArrayList<StatisticsInfo> list) {
        this.list = list;
    }

    public void setMonthlyEarnedAmount(String monthlyEarnedAmount) {
        this.monthlyEarnedAmount = monthlyEarnedAmount;
    }

    public void setMonthlyPaymentAmount(String monthlyPaymentAmount) {
        this.monthlyPaymentAmount = monthlyPaymentAmount;
    }
}
