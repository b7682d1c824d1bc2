/*
 * Reads and writes app settings kept in one private SharedPreferences file: a launch count, an
 * agreement flag, a token, a widget flag, a saved city list, the selected city and a server
 * config. Objects are stored as JSON strings through JsonUtils and parsed again on every read, so
 * changing a returned object has no effect on storage until it is passed back through the matching
 * setter. Every write uses commit(), which writes synchronously on the calling thread. saveMyCity
 * reads the whole list through getMyCityList, edits it, and rewrites it under the same key.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solvetix.qing.bean.MyAppServerConfigInfo;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.bean.MyCityListData;

import java.util.ArrayList;

import common.util.JsonUtils;

public class AppPrefs {

    /**
     * Returns 0 when no count has been stored yet.
     */
    public static long getAppLauncherCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        return sp.getLong("AppLauncherCount", 0);
    }

    /**
     * Returns false until an agreement flag has been stored.
     */
    public static boolean isAgreed(Context context) {
        SharedPreferences sp = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        return sp.getBoolean("agree", false);
    }

    // 获取我的城市列表数据
    public static ArrayList<MyCityInfo> getMyCityList(Context context) {
        SharedPreferences sp = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);

        // The key is absent until saveMyCity first writes a list, and callers then get null rather
        // than an empty list.
        String str = sp.getString("myCityListData", null);
        if (str == null) {
            return null;
        }
        MyCityListData cityListData = JsonUtils.fromJson(str, MyCityListData.class);
        return cityListData.cityInfos;
    }

    // 获取当前选择的城市
    public static MyCityInfo getSelectCity(Context context) {
        SharedPreferences sp = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        // An absent key, including one cleared by setSelectCity(null), yields null.
        String json = sp.getString("selectCity", null);
        if (!TextUtils.isEmpty(json)) {
            return JsonUtils.fromJson(json, MyCityInfo.class);
        }
        return null;
    }

    //获取APP服务参数
    public static MyAppServerConfigInfo getAppConfig(Context context) {
        SharedPreferences sp = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        String json = sp.getString("appConfigInfo", null);
        if (!TextUtils.isEmpty(json)) {
            return JsonUtils.fromJson(json, MyAppServerConfigInfo.class);
        }
        // Unlike getSelectCity, a missing config gives a new default instance instead of null.
        return new MyAppServerConfigInfo();
    }

    // 获取保存的数据
    public static String getToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        // Defaults to an empty string, not null, when no token is stored.
        return sp.getString("token", "");
    }

    // 设置天气widget小部件是否有效
    public static void setAppWidgetLive(Context context, boolean live) {
        SharedPreferences sp = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("appWidgetLive", live);
        editor.commit();
    }

    // 保存我的城市列表数据
    public static boolean saveMyCity(Context context, MyCityInfo myCityInfo) {
        boolean addNew = true;
        ArrayList<MyCityInfo> cityInfos = getMyCityList(context);
        if (cityInfos == null) {
            cityInfos = new ArrayList<MyCityInfo>();
        } else {
            for (int i = 0; i < cityInfos.size(); i++) {
                MyCityInfo cityInfo = cityInfos.get(i);
                // Coordinates are compared with ==, so only exact matches count as duplicates. The
                // check runs per entry, so with [A(location), B] and a location city C matching B,
                // A is first replaced in memory, then the match returns false and nothing is
                // saved.
                if (cityInfo.getLat() == myCityInfo.getLat() && cityInfo.getLon() == myCityInfo.getLon()) {
                    // 城市已存在
                    return false;
                }
                // 不要保存多个位置城市
                if (myCityInfo.isLocation() && cityInfos.get(i).isLocation()) {
                    cityInfos.set(i, myCityInfo);
                    addNew = false;
                }
            }
        }
        if (addNew) {
            // An empty or missing list always reaches this add, so the first saved city becomes
            // the only entry.
            cityInfos.add(0, myCityInfo);
        }

        MyCityListData cityListData = new MyCityListData();
        cityListData.cityInfos = cityInfos;
        SharedPreferences sp = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("myCityListData", JsonUtils.toJson(cityListData));
        editor.commit();
        return true;
    }

    public static void setSelectCity(Context context, MyCityInfo cityInfo) {
        SharedPreferences sp = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Passing null for a SharedPreferences string value removes the key, which makes
        // getSelectCity return null again.
        editor.putString("selectCity", cityInfo == null ? null : JsonUtils.toJson(cityInfo));
        editor.commit();
    }

    public static void setAppConfig(Context context, MyAppServerConfigInfo config) {
        SharedPreferences sp = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // A null config removes the key, so getAppConfig falls back to a default instance.
        editor.putString("appConfigInfo", config == null ? null : JsonUtils.toJson(config));
        editor.commit();
    }

    // 保存
    public static void setToken(Context context, String token) {
        SharedPreferences sp = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("token", token);
        editor.commit();
    }
}
