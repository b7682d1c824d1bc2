/*
 * Shared Retrofit service for weather calls; api() returns the instance's WeatherApi service, and
 * both fetchers and the ServerApi weather and ad methods go through it.
 */
package app.weather.net;

import app.net.service.BaseRetrofitService;

import okhttp3.OkHttpClient;

public class WeatherApiClient extends BaseRetrofitService<WeatherApi> {

    public static WeatherApiClient instance = new WeatherApiClient();

    public static WeatherApi api() {
        return instance.getService();
    }

    @Override
    public String getBaseUrl() {
        // -Dqing.baseUrl=http://127.0.0.1:<port>/api/tianqi/ points the app at another server
        return System.getProperty("qing.baseUrl", "http://203.0.113.10:2005/api/tianqi/");
    }

    /**
     * Leaves the OkHttp builder exactly as given.
     */
    @Override
    public void configureClient(OkHttpClient.Builder builder) {
    }
}
