/*
 * The only field; it stays null until assigned or read from stored JSON.
 */
package com.solvetix.qing.bean;

import java.util.ArrayList;

/**
 * The saved cities, stored as JSON under the preference "myCityListData".
 */
public class MyCityListData {
    public ArrayList<MyCityInfo> cityInfos;
}
