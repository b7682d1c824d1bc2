/*
 * Central client for weather and user endpoints. Realtime, login and ad calls go straight through
 * enqueueParsed, while daily and hourly forecasts run as CachedFetchTask jobs on executor, sharing
 * cache and locks with BlockingCallback so identical requests within a minute reuse one reply.
 * Both enqueue helpers map replies the same way: server code 100 is success, any other server code
 * fails with that code and message, "-2" covers non-200 HTTP or unreadable bodies, and "-3" covers
 * network failure.
 */
package app.weather.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import app.util.StringUtils;
import common.util.JsonUtils;
import app.net.request.ResponseCallback;
import app.net.service.DeviceInfo;

import com.solvetix.qing.MyApplication;
import com.solvetix.qing.bean.RealtimeResultData;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServerApi {

    /**
     * Cached pool: each CachedFetchTask may block its thread until the reply arrives, so new tasks
     * get new threads instead of queueing behind it.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Filled by BlockingCallback.onSuccess and read by CachedFetchTask; an expired entry is
     * replaced by the next successful fetch for its key.
     */
    public static final ConcurrentHashMap<String, CacheEntry> cache = new ConcurrentHashMap<>();
    /**
     * One lock per cache key, created on first use by CachedFetchTask and kept for later tasks
     * with that key.
     */
    public static final ConcurrentHashMap<String, ReentrantLock> locks = new ConcurrentHashMap<>();


    /****************************天气 *************************************/
    /** 获取天气*/
    public static void getRealtimeWeather(double lng, double lat, ResponseCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("lat", lat + "");
        params.put("lng", lng+ "");
        // Not cached: every call hits caiyun/realtime, and success delivers a RealtimeResultData
        // parsed from content.
        enqueueParsed(WeatherApiClient.api().fetchRealtime(toRequestBody(params)), callback, RealtimeResultData.class);

    }

    // 未来15天天气：getFifteenDaysWeather
    public static void getFifteenDaysWeather(double lng, double lat, ResponseCallback callback) {

        Log.v("mTAG", "ServerApi => get15DaysWeather - caiyun/daily");
        String lngStr = String.valueOf(lng);
        String latStr = String.valueOf(lat);
        // Key is lng then lat, e.g. lng 116.4 and lat 39.9 give "116.4-39.9", stored as
        // "daily-116.4-39.9"; the fetcher still receives lat first.
        String key = StringUtils.concat(lngStr, "-", latStr);
        executor.execute(new CachedFetchTask("daily", key, callback, new DailyFetcher(latStr, lngStr)));
    }

    // 未来多小时天气
    public static void getManyHoursWeather(double lng, double lat,int hours, ResponseCallback callback) {

        Log.v("mTAG", "ServerApi => get15DaysWeather - caiyun/manyHours");
        String _lat = String.valueOf(lat);
        String _lng = String.valueOf(lng);
        // Key is lat, lng, hours, e.g. "39.9-116.4-24", stored as "manyHours-39.9-116.4-24", so
        // each hour count is cached separately.
        String key = _lat +"-"+ _lng+"-"+hours;
        executor.execute(new CachedFetchTask("manyHours", key, callback, new HourlyFetcher(_lat, _lng, hours)));
    }

    /***************************************************************************************/

    /**微信登录接口*/
    public static void loginWx(ResponseCallback callback) {
        // deviceId falls back from oaid to IMEI to a random ID kept in preferences, so a device
        // without either still sends the same ID on every login.
        HashMap<String, Object> params = StringUtils.mapOf("channel", "2");
        params.put("codeVersion", DeviceInfo.getVersionCode(MyApplication.getAppContext()));
        if (!TextUtils.isEmpty(MyApplication.oaid)) params.put("deviceId", MyApplication.oaid);
        else if (!TextUtils.isEmpty(DeviceInfo.getImei(MyApplication.getAppContext())))
            params.put("deviceId", DeviceInfo.getImei(MyApplication.getAppContext()));
        else {
            // 没有oaid和imei时使用本地保存的随机ID
            Context context = MyApplication.getAppContext();
            String randomId;
            // A saved randomId is reused; only the first login without oaid and IMEI creates one.
            if (!TextUtils.isEmpty(context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("randomId", null))) {
                randomId = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("randomId", null);
            } else {
                SecureRandom random = new SecureRandom();
                StringBuffer buffer = new StringBuffer();
                // 16 characters, each picked uniformly from the 62 letters and digits of the
                // alphabet string.
                for (int i = 0; i < 16; i++) {
                    buffer.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
                            .charAt(random.nextInt(62)));
                }
                String generated = buffer.toString();
                SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
                editor.putString("randomId", generated);
                // commit writes synchronously, so the ID is stored before the request goes out.
                editor.commit();
                randomId = buffer.toString();
            }
            params.put("deviceId", randomId);
        }
        // imei and oaid are also sent as raw values, even when deviceId came from one of them.
        params.put("imei", DeviceInfo.getImei(MyApplication.getAppContext()));
        params.put("oaid", MyApplication.oaid);
        params.put("phoneNo", "");
        params.put("position", "");
        // Since cls is String.class, success delivers content as a plain string.
        enqueueParsed(UserApiClient.instance.getService().loginWx(toRequestBody(params)), callback, String.class);
    }

    //广告初始化
    public static void initAdInfo(int adType) {
        HashMap<String, Object> params = StringUtils.mapOf("adCount", "1");
        params.put("adType", adType + "");
        params.put("userId", MyApplication.getUserKey());

        // Null callback: enqueueParsed then ignores the reply and any network failure, so this
        // call is fire-and-forget.
        enqueueParsed(WeatherApiClient.api().initAdInfo(toRequestBody(params)), null, null);
    }




    /**
     * Starts one request and reports through exactly one of the callback's methods;
     * CachedFetchTask blocks until that report arrives.
     */
    public interface Fetcher {
        void fetch(ResponseCallback callback);
    }

    public static class CacheEntry {
        public final Object data;
        /**
         * Set when the entry is built, i.e. when the reply arrives, not when the request started.
         */
        public final long timestamp = System.currentTimeMillis();

        public CacheEntry(Object data) {
            this.data = data;
        }

        // 缓存超过60秒或系统时间回拨时视为过期
        public static boolean isExpired(CacheEntry entry) {
            long cur = System.currentTimeMillis();
            long last = entry.timestamp;
            return (cur < last) || (cur - last) > 60000L;
        }
    }

    /*************************************************************************************/
    public static RequestBody toRequestBody(HashMap<String, Object> params) {
        // Sends the JsonUtils JSON text of params as the body, labelled text/plain in UTF-8.
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), JsonUtils.toJson(params));
    }

    /**
     * Decodes the reply envelope: on code 100, content is passed as its raw string when cls is
     * String, parsed into cls otherwise, and null is passed when content is missing or cls is
     * null. A null callback skips all decoding.
     */
    public static void enqueueParsed(Call<ResponseBody> call, ResponseCallback callback, Class cls) {
        call.enqueue(new Callback() {
            public void onResponse(Call call, Response res) {
                if (callback != null) {
                    try {
                        if (res.code() == 200) {
                            ResponseBody body = (ResponseBody) res.body();
                            String json = body.string();
                            JSONObject jsonObj = new JSONObject(json);
                            // getInt throws when code is absent or not a number, so such bodies
                            // end in the catch as failure "-2".
                            int code = jsonObj.getInt("code");
                            if (code == 100) {
                                if (jsonObj.has("content") && cls != null) {
                                    if (cls == String.class) {
                                        callback.onSuccess(jsonObj.optString("content"));
                                    } else {
                                        Object resultData = JsonUtils.fromJson(jsonObj.optString("content"), cls);
                                        callback.onSuccess(resultData);
                                    }
                                } else {
                                    callback.onSuccess(null);
                                }
                            } else {
                                if (jsonObj.has("content")) {
                                    // Failure carries the server code as text plus message; a
                                    // missing message makes getString throw, which also ends as
                                    // "-2".
                                    callback.onFailure(code + "", jsonObj.getString("message"), jsonObj.getString("content"));
                                } else {
                                    callback.onFailure(code + "", jsonObj.getString("message"), null);
                                }
                            }
                        } else {
                            // server error
                            callback.onFailure("-2", res.message(), null);
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        callback.onFailure("-2", "", null);
                    }
                }
            }

            // network error
            public void onFailure(Call call, Throwable th) {
                if (callback != null)
                    callback.onFailure("-3", "网络错误", null);

            }
        });
    }

    /**
     * Same envelope and error codes as enqueueParsed, but success passes content untouched as a
     * JSONArray; content that is not an array throws and is reported as "-2". BlockingCallback
     * wraps this path, so that array is what gets cached.
     */
    public static void enqueueRaw(Call<ResponseBody> call, ResponseCallback callback) {
        call.enqueue(new Callback<ResponseBody>() {
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> res) {
                try {
                    if (res.code() == 200) {
                        ResponseBody body = res.body();
                        String json = body.string();
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        // Prints the whole decoded reply to standard output on every HTTP 200
                        // response.
                        System.out.println("返回数据：" + jsonObject.toString());
                        if (code == 100) {
                            if (jsonObject.has("content")) {
                                callback.onSuccess(jsonObject.getJSONArray("content"));
                            } else {
                                callback.onSuccess(null);
                            }
                        } else {
                            if (jsonObject.has("content")) {
                                callback.onFailure(code + "", jsonObject.getString("message"), jsonObject.getString("content"));
                            } else {
                                callback.onFailure(code + "", jsonObject.getString("message"), null);
                            }
                        }
                    } else {
                        // server error
                        callback.onFailure("-2", res.message(), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("-2", "", null);
                }
            }

            public void onFailure(Call<ResponseBody> call, Throwable th) {
                // network error
                if (callback != null)
                    callback.onFailure("-3", "网络错误", null);
            }
        });
    }


}
