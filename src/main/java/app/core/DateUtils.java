/*
 * Converts a Gregorian date, given as three numeric strings, into its Chinese lunar date text
 * through ICU's ChineseCalendar.
 */
package app.core;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

/**
 * Dates for the widgets.
 */
public class DateUtils {
    /**
     * Indexed by ChineseCalendar.MONTH, which is 0-based, so month 0 is 正 and month 11 is 腊.
     */
    private static final String MONTHS = "正二三四五六七八九十冬腊";
    private static final String NUMBERS = "一二三四五六七八九十";

    /**
     * The lunar date of a day given by year, month (1-12) and day, e.g. "正月初一" for 2024, 2, 10.
     */
    public static String getDateText(String year, String month, String day) {
        // Each string must be numeric, or parseInt throws NumberFormatException. The 1-based month
        // is shifted to Calendar's 0-based month.
        ChineseCalendar lunar = new ChineseCalendar(new GregorianCalendar(Integer.parseInt(year),
                Integer.parseInt(month) - 1, Integer.parseInt(day)).getTime());
        int d = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        // Day 10 gives 初十, 15 gives 十五, 20 gives 二十, 23 gives 廿三 and 30 gives 三十.
        String dayText = d <= 10 ? "初" + NUMBERS.charAt(d - 1)
                : d < 20 ? "十" + NUMBERS.charAt(d - 11)
                : d == 20 ? "二十"
                : d < 30 ? "廿" + NUMBERS.charAt(d - 21) : "三十";
        return (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
                + MONTHS.charAt(lunar.get(ChineseCalendar.MONTH)) + "月" + dayText;
    }
}
