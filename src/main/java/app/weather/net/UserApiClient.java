/*
 * Shared Retrofit service on the WeatherApi interface, used by ServerApi.loginWx. Its base URL
 * comes from the same property and default as WeatherApiClient's, and configureClient leaves the
 * OkHttp builder unchanged.
 */
package app.weather.net;

import app.net.service.BaseRetrofitService;

import okhttp3.OkHttpClient;

public class UserApiClient extends BaseRetrofitService<WeatherApi> {
    public static UserApiClient instance = new UserApiClient();

    @Override
    public String getBaseUrl() {
        // -Dqing.baseUrl=http://127.0.0.1:<port>/api/tianqi/ points the app at another server
        return System.getProperty("qing.baseUrl", "http://203.0.113.10:2005/api/tianqi/");
    }

    @Override
    public void configureClient(OkHttpClient.Builder builder) {
    }
}
