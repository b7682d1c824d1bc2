/*
 * Holds a user's account state: balances, counters, status flags, a membership window and profile
 * fields. Most values are strings that getters parse on each read, returning 0 for null or empty
 * text and throwing NumberFormatException for malformed text. Two getters compute their result
 * instead of returning a stored value. getMemberStatus combines the stored flag with the
 * membership end time and the current clock. isVisitor is derived from guestStatus.
 */
package com.solvetix.qing.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String alipayDrawout;
    private String billDayCount;
    private String currentGold;
    private String currentLuckRotary;
    private String currentMoney;
    private String guestStatus;
    private String iconPath;
    /**
     * Compared with System.currentTimeMillis(), so this must be epoch milliseconds. A seconds
     * value, around 1.7e9, is smaller than any current millisecond time, around 1.7e12, and would
     * count as expired.
     */
    private long memberEnd;
    private long memberStart;
    private String memberStatus;
    private String nikeName;
    private String payMoney;
    private String payStatus;
    /**
     * Gson reads and writes this field under the JSON key "phoNum" instead of the field name.
     */
    @SerializedName("phoNum")
    private String phoneNum;
    private String signMoney;
    private String signStatus;
    private String todayCorrectAdCount;
    private String todayGold;
    private String todayLuckRotary;
    private String todayReceiveStatus;
    private String userId;
    private String uuid;
    private boolean isVisitor=false;

    /**
     * Parsed as int, so "1.5" throws NumberFormatException, while "" or null gives 0.
     */
    public int getAlipayDrawout() {
        return TextUtils.isEmpty(alipayDrawout) ? 0 : Integer.parseInt(alipayDrawout);
    }

    public int getBillDayCount() {
        return TextUtils.isEmpty(billDayCount) ? 0 : Integer.parseInt(billDayCount);
    }

    /**
     * Gold and money amounts are parsed as double, so fractional text such as "0.35" is accepted
     * here but not by the int getters.
     */
    public double getCurrentGold() {
        return TextUtils.isEmpty(currentGold) ? 0 : Double.parseDouble(currentGold);
    }

    public int getCurrentLuckRotary() {
        return TextUtils.isEmpty(currentLuckRotary) ? 0 : Integer.parseInt(currentLuckRotary);
    }

    public double getCurrentMoney() {
        return TextUtils.isEmpty(currentMoney) ? 0 : Double.parseDouble(currentMoney);
    }

    public int getGuestStatus() {
        return TextUtils.isEmpty(guestStatus) ? 0 : Integer.parseInt(guestStatus);
    }

    public String getIconPath() {
        return iconPath;
    }

    public long getMemberEnd() {
        return memberEnd;
    }

    public long getMemberStart() {
        return memberStart;
    }

    /**
     * Returns "1" only when the stored flag equals "1" and memberEnd is still in the future. For
     * example, flag "1" with memberEnd one hour ago returns "0". A null flag also returns "0",
     * since the comparison is done with "1".equals. Because it reads the clock, repeated calls can
     * give different results.
     */
    public String getMemberStatus() {
        return "1".equals(memberStatus)&&memberEnd>System.currentTimeMillis() ? "1" : "0";
    }

    public String getNikeName() {
        return nikeName;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public double getSignMoney() {
        return TextUtils.isEmpty(signMoney) ? 0 : Double.parseDouble(signMoney);
    }

    public int getSignStatus() {
        return TextUtils.isEmpty(signStatus) ? 0 : Integer.parseInt(signStatus);
    }

    public int getTodayCorrectAdCount() {
        return TextUtils.isEmpty(todayCorrectAdCount) ? 0 : Integer.parseInt(todayCorrectAdCount);
    }

    public double getTodayGold() {
        return TextUtils.isEmpty(todayGold) ? 0 : Double.parseDouble(todayGold);
    }

    public int getTodayLuckRotary() {
        return TextUtils.isEmpty(todayLuckRotary) ? 0 : Integer.parseInt(todayLuckRotary);
    }

    public int getTodayReceiveStatus() {
        return TextUtils.isEmpty(todayReceiveStatus) ? 0 : Integer.parseInt(todayReceiveStatus);
    }

    public String getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Returns true when guestStatus is null, empty or "0", because getGuestStatus maps all three
     * to 0. Any other integer, such as "1", returns false.
     */
    public boolean isVisitor() {
        return getGuestStatus()==0;
    }

    public void setAlipayDrawout(String alipayDrawout) {
        this.alipayDrawout = alipayDrawout;
    }

    public void setBillDayCount(String billDayCount) {
        this.billDayCount = billDayCount;
    }

    public void setCurrentGold(String currentGold) {
        this.currentGold = currentGold;
    }

    public void setCurrentLuckRotary(String currentLuckRotary) {
        this.currentLuckRotary = currentLuckRotary;
    }

    public void setCurrentMoney(String currentMoney) {
        this.currentMoney = currentMoney;
    }

    public void setGuestStatus(String guestStatus) {
        this.guestStatus = guestStatus;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    /**
     * Expects epoch milliseconds, matching the clock comparison in getMemberStatus.
     */
    public void setMemberEnd(long memberEnd) {
        this.memberEnd = memberEnd;
    }

    public void setMemberStart(long memberStart) {
        this.memberStart = memberStart;
    }

    /**
     * Stores the raw flag. getMemberStatus can still report "0" if memberEnd has passed.
     */
    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setSignMoney(String signMoney) {
        this.signMoney = signMoney;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public void setTodayCorrectAdCount(String todayCorrectAdCount) {
        this.todayCorrectAdCount = todayCorrectAdCount;
    }

    public void setTodayGold(String todayGold) {
        this.todayGold = todayGold;
    }

    public void setTodayLuckRotary(String todayLuckRotary) {
        this.todayLuckRotary = todayLuckRotary;
    }

    public void setTodayReceiveStatus(String todayReceiveStatus) {
        this.todayReceiveStatus = todayReceiveStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVisitor(boolean visitor) {
        isVisitor = visitor;
    }
}
