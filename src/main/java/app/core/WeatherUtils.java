/*
 * Static helpers for weather and daily-life screens: they map a weather description to display
 * assets, label dates relative to today or by weekday, grade air-quality numbers into bands, do
 * decimal-safe arithmetic, read JSON from assets, and start a one-shot location request. Weather
 * lookup goes through the position of the text in weatherTypes, and that position selects a switch
 * case in selectWeatherAssets. Night variants depend on a NightCondition, which getWeatherAssets
 * backs with the current hour. Several helpers read MyApplication's static context or map, so the
 * application must be set up before they are called.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solvetix.qing.MyApplication;
import com.solvetix.qing.bean.WeatherAssets;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WeatherUtils {

    /**
     * The order is significant, because selectWeatherAssets switches on the index found here. The
     * last entry is the fallback for unknown text, so inserting or reordering entries shifts every
     * case.
     */
    public static final String[] weatherTypes = {"晴", "小雨", "中雨", "大雨", "暴雨", "多云", "阴", "小雪"
            , "中雪", "大雪", "暴雪", "轻度雾霾", "中度雾霾", "重度雾霾", "浮尘", "大风", "雾", "沙尘", "雷阵雨", "其他"};

    /**
     * Does nothing when MyApplication.innerAdShownActivities is null or lacks the key.
     */
    public static void removeFromCache(String key) {
        if (MyApplication.innerAdShownActivities != null && MyApplication.innerAdShownActivities.containsKey(key)) {
            MyApplication.innerAdShownActivities.remove(key);
        }
    }

    /**
     * Goes through Double.toString so the decimal text is divided, not the binary expansion.
     * Rounds to 2 places half up, e.g. 2/3 gives 0.67 and 1/3 gives 0.33. Throws
     * ArithmeticException when b is zero.
     */
    public static double divide2(double a, double b) {
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        return b1.divide(b2, 2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Parses a yyyy-MM-dd string and compares only the day of year with today's, shifting the
     * parsed date by +1, 0 and -1. For example, if today is day 100 and the string is day 99, the
     * +1 shift gives 100, so the result is yesterday's label.
     */
    public static String getRelativeDayName(String str) {
        String s = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar time = Calendar.getInstance();
        time.setTime(new Date());
        int day = time.get(Calendar.DAY_OF_YEAR);
        try {
            time.setTime(sdf.parse(str));
            time.add(Calendar.DAY_OF_YEAR, 1);
            if (day == time.get(Calendar.DAY_OF_YEAR)) {
                s = "昨天";
                return s;
            }
            // The earlier +1 is undone here, so this check compares the date exactly as parsed.
            time.add(Calendar.DAY_OF_YEAR, -1);
            if (day == time.get(Calendar.DAY_OF_YEAR)) {
                s = "今天";
                return s;
            }
            time.add(Calendar.DAY_OF_YEAR, -1);
            if (day == time.get(Calendar.DAY_OF_YEAR)) {
                s = "明天";
                return s;
            }
            // Restores the parsed date before naming its weekday when it is not within one day of
            // today.
            time.add(Calendar.DAY_OF_YEAR, 1);
            return getWeekdayName(time.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable string falls back to today's weekday name rather than failing.
            return getWeekdayName(new Date());
        }
    }

    /**
     * The array literal builds a new array on each call, so a caller may change its copy without
     * affecting later callers.
     */
    public static String[] getLifeCategories() {
        String[] data = {"餐饮", "购物", "日用", "交通", "蔬菜", "水果", "零食", "运动", "娱乐", "通讯", "服饰", "美容", "住房", "家庭", "社交", "旅行", "烟酒", "数码", "汽车", "医疗", "书籍", "学习", "宠物", "礼金", "礼品", "办公", "维修", "捐赠", "彩票", "红包", "快递", "其他", "还款", "借出", "饮品","追星","游戏"};
        return data;
    }

    public static String[] getFinanceCategories() {
        String[] data = {"工资", "红包", "租金", "礼金", "分红", "理财", "年终奖", "其他", "收款", "借入"};
        return data;
    }

    /**
     * Opens assets/<s>.json as UTF-8 and joins the lines without their line breaks, which leaves
     * JSON valid. If an IOException occurs, whatever was read so far is returned, which may be an
     * empty string.
     */
    public static String readAssetJson(Context context, String s) {
        StringBuilder sb = new StringBuilder();
        AssetManager assets = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assets.open(s + ".json"), "utf-8"))) {
            while (true) {
                String line = bf.readLine();
                if (line == null) {
                    break;
                } else {
                    sb.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Matching is by exact string. An empty, null or unrecognised type returns the same text as
     * the warm case, with an added final full stop.
     */
    public static String getClothingAdvice(String type) {
        if (TextUtils.isEmpty(type)) {
            return "身体舒适度为舒服，最可接纳;穿衣提议:天气暖和，适合着单面棉麻面料的短套服、T恤衫、薄牛仔衫裤、休闲套装、职业套装等秋春衔接装。年老体弱者请适度调整衣服裤子。";
        }
        if ("极热".equals(type)) {
            return "身体舒适度为强热，极不舒适; 穿衣提议:气温强热，适合着丝麻、轻针织物制作出来的短衫，超短裙，薄超短裙，超短裤等夏天服装，下午尽量避免户外运动，持续高温环境下作业和室外操作人员采用必需预防措施";
        } else if ("很热".equals(type)) {
            return "身体舒适度为热，不舒适;穿衣提议:高温天气，适合着短袖衫、超短裙、超短裤、薄形T恤衫、敞领半袖棉衫等夏天服装";
        } else if ("热".equals(type)) {
            return "身体舒适度为热，较舒服;穿衣提议:气温偏热，适合着短袖衫、超短裙、短套服、T恤等夏天服装。年老体弱者:合适穿单面薄衫裤、薄形棉衫";
        } else if ("温暖".equals(type)) {
            return "身体舒适度为舒服，最可接纳;穿衣提议:天气暖和，适合着单面棉麻面料的短套服、T恤衫、薄牛仔衫裤、休闲套装、职业套装等秋春衔接装。年老体弱者请适度调整衣服裤子";
        } else if ("凉爽".equals(type)) {
            return "身体舒活度为清凉，较舒服;穿衣提议:天气温凉，话合着夹衣，马里衬衫，运动长裤、夹克外套、西服加薄羊绒衫等春秋服装。年老体弱者:夹衣或大衣加羊绒衫";
        } else if ("冷".equals(type)) {
            return "天气凉，适合着一到俩件羊绒衫、长大衣、毛套服、皮衣夹克等秋春衣着;年老体弱者宜着长大衣、夹衣或大衣加羊绒衫等厚的秋春衣着";
        } else if ("寒冷".equals(type)) {
            return "身体舒适度为冷，很不舒适;穿衣提议:天冷，冬天衣着:棉服、羽绒衣、冬大衣、皮衣夹克、毛线衣再罩壳长大衣等;年老体弱者尤其要注意防寒保暖防寒";
        } else if ("极冷".equals(type)) {
            return "身体舒话度为很冷，极不适合;穿衣提议:天气寒冷，冬天衣着:棉服，羽绒衣，冬天衣、皮衣夹克加羊绒衫、厚呢外套、呢帽、胶手套等;年老体弱者尽量避免出门";
        }
        return "身体舒适度为舒服，最可接纳;穿衣提议:天气暖和，适合着单面棉麻面料的短套服、T恤衫、薄牛仔衫裤、休闲套装、职业套装等秋春衔接装。年老体弱者请适度调整衣服裤子。";
    }

    /**
     * Registers the listener before start so the first fix reaches it. A scan span of 0 asks for a
     * single fix, with high accuracy, address and POI details in bd09ll coordinates. Any exception
     * is only logged, so the returned client may be null, or may exist without having been
     * started, and callers must allow for both.
     */
    public static LocationClient startLocation(BDAbstractLocationListener listener) {
        LocationClient mLocationClient = null;
        try {
            mLocationClient = new LocationClient(MyApplication.getAppContext());
            mLocationClient.registerLocationListener(listener);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 高精度
            option.setIsNeedAddress(true); // 需要地址
            option.setIsNeedLocationDescribe(true); // 需要位置语义化结果
            option.setIsNeedLocationPoiList(true); // 需要地址POI列表
            option.setCoorType("bd09ll");// 设置坐标类型
            option.setScanSpan(0); // 设置定位模式 单次定位
            option.setOpenGnss(true); // 使用gps
            option.setLocationNotify(true); // 可选，设置GPS有效时是否输出结果
            option.setIgnoreKillProcess(true); // 可选，设置是否忽略杀死定位进程
            option.SetIgnoreCacheException(false); // 可选，设置是否忽略缓存异常
            // 5 * 60 * 1000 = 300000 ms.
            option.setWifiCacheTimeOut(5 * 60 * 1000); // 可选，WiFi缓存超时时间，5分钟
            option.setEnableSimulateGnss(false); // 可选，设置是否使用gps仿真功能
            option.setNeedNewVersionRgc(true); // 可选，设置是否需要最新版本的地址信息
            mLocationClient.setLocOption(option);
            mLocationClient.start();
        } catch (Exception e) {
            System.out.println("百度报错====" + e.getMessage());
            e.printStackTrace();
        }
        return mLocationClient;
    }

    /**
     * Unlike divide2, the product is not rounded. Going through Double.toString keeps decimal
     * text, so 0.1 × 3 gives 0.3 rather than 0.30000000000000004.
     */
    public static Double multiply2(double a, double b) {
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Bands are 0–50 and 51–100. Anything else, including negative values, falls into the last
     * band.
     */
    public static String getAirQualityLevel(int aqiValue) {
        String status;
        if (aqiValue >= 0 && aqiValue <= 50) {
            status = "优";
        } else if (aqiValue > 50 && aqiValue <= 100) {
            status = "良";
        } else {
            status = "差";
        }
        return status;
    }

    /**
     * Bands are upper-inclusive. For example, 120 is above 100 and at most 150, so it gives the
     * light-pollution label. Negative values fall through to the most severe label.
     */
    public static String getPollutionLevel(int pm25) {
        String level;
        if (pm25 >= 0 && pm25 <= 50) {
            level = "优";
        } else if (pm25 > 50 && pm25 <= 100) {
            level = "良";
        } else if (pm25 > 100 && pm25 <= 150) {
            level = "轻度污染";
        } else if (pm25 > 150 && pm25 <= 250) {
            level = "中度污染";
        } else if (pm25 > 250 && pm25 <= 300) {
            level = "重度污染";
        } else {
            level = "严重污染";
        }
        return level;
    }

    /**
     * Hours 0–11, 12–17 and 18–23 map to morning, afternoon and evening.
     */
    public static String getDayPeriod() {
        String dayPeriod;
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= 0 && hour < 12) {
            dayPeriod = "上午";
        } else if (hour >= 12 && hour < 18) {
            dayPeriod = "下午";
        } else {
            dayPeriod = "晚上";
        }
        return dayPeriod;
    }

    public static WeatherAssets getWeatherAssets(String str) {
        // Night is judged by the current clock through isNightTime.
        return selectWeatherAssets(str, WeatherUtils::isNightTime);
    }

    /**
     * The first exact match in weatherTypes sets the index. Only the clear, cloudy, windy and
     * fallback cases ask nightCondition, so other types ignore the time.
     */
    public static WeatherAssets selectWeatherAssets(String weatherType, NightCondition nightCondition) {
        // Unknown or empty types fall back to the last entry ("其他")
        int weathIndex = weatherTypes.length - 1;
        if (!TextUtils.isEmpty(weatherType)) {
            for (int i = 0; i < weatherTypes.length; i++) {
                if (weatherTypes[i].equals(weatherType)) {
                    weathIndex = i;
                    break;
                }
            }
        }
        switch (weathIndex) {
            case 0:
                if (nightCondition.isNight()) {
                    return WeatherAssets.from(weatherType, "sunny_night", 2131165526);
                }
                return WeatherAssets.from(weatherType, "sunny", 2131165525);
            case 1:
                return WeatherAssets.from(weatherType, "small_rain", 2131165508, 2131165509);
            case 2:
                return WeatherAssets.from(weatherType, "middle_rain", 2131165514, 2131165515);
            case 3:
                return WeatherAssets.from(weatherType, "big_rain", 2131165510, 2131165511);
            case 4:
                return WeatherAssets.from(weatherType, "large_rain", 2131165512, 2131165513);
            case 5:
                if (nightCondition.isNight()) {
                    return WeatherAssets.from(weatherType, "cloudy", 2131165498, 2131165499);
                }
                return WeatherAssets.from(weatherType, "cloudy", 2131165493, 2131165495);
            case 6:
                return WeatherAssets.from(weatherType, "yintian", 2131165496, 2131165497);
            case 7:
                return WeatherAssets.from(weatherType, "small_snow", 2131165517, 2131165518);
            case 8:
                return WeatherAssets.from(weatherType, "middle_snow", 2131165523, 2131165524);
            case 9:
                return WeatherAssets.from(weatherType, "big_snow", 2131165519, 2131165520);
            case 10:
                return WeatherAssets.from(weatherType, "large_snow", 2131165521, 2131165522);
            case 11:
                return WeatherAssets.from(weatherType, "haze", 2131165505);
            case 12:
                return WeatherAssets.from(weatherType, "haze", 2131165504);
            case 13:
                return WeatherAssets.from(weatherType, "haze", 2131165503);
            case 14:
                return WeatherAssets.from(weatherType, "sand_blowing", 2131165500);
            case 15:
                if (nightCondition.isNight()) {
                    return WeatherAssets.from(weatherType, "sunny_night", 2131165529);
                }
                // Both branches pass the same id and differ only in the name.
                return WeatherAssets.from(weatherType, "sunny", 2131165529);
            case 16:
                return WeatherAssets.from(weatherType, "fog", 2131165501, 2131165502);
            case 17:
                return WeatherAssets.from(weatherType, "sandstorm", 2131165516);
            case 18:
                return WeatherAssets.from(weatherType, "thundershower", 2131165527, 2131165528);
            // Reached for the last weatherTypes entry and for any unmatched or empty text.
            default:
                if (nightCondition.isNight()) {
                    return WeatherAssets.from(weatherType, "sunny_night", 2131165506, 2131165507);
                }
                return WeatherAssets.from(weatherType, "sunny", 2131165506, 2131165507);
        }
    }

    /**
     * Has a single abstract method, so a lambda or a method reference such as
     * WeatherUtils::isNightTime can supply the night decision.
     */
    public interface NightCondition {
        boolean isNight();
    }

    /**
     * Each call resolves the full asset selection again, including the clock check.
     */
    public static int getIconId(String str) {
        return getWeatherAssets(str).getIconId();
    }

    public static int getIcon2Id(String str) {
        return getWeatherAssets(str).getIcon2Id();
    }

    public static String getWeekdayName(Date date) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes
        // weekDays. For example, Monday is 2, which gives index 1 and "周一".
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    public static boolean isNightTime() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Only 18:00–23:59 counts as night, so early-morning hours are treated as day.
        return hour >= 18;
    }

    public static boolean isInstalledBeforeCutoff() {
        long getFirstInstallTime = 0;
        boolean installedBefore = false;
        try {
            PackageInfo localPackageInfo = MyApplication.getAppContext().getPackageManager().getPackageInfo(MyApplication.getAppContext().getPackageName(), 0);
            // firstInstallTime is in milliseconds since the epoch.
            getFirstInstallTime = localPackageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException ignored) {
            ignored.printStackTrace();
        }
        // If the package lookup failed, the time stays 0, which is below the constant, so the
        // method reports true.
        if (getFirstInstallTime < 1685949082000L)
            installedBefore = true;
        return installedBefore;
    }

    public static boolean isWeekend(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        // Uses the default Calendar for the device's time zone, so the same Date can fall on a
        // different day elsewhere.
        return dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY;
    }

}
