/*
 * Fetcher that posts lat and lng as a JSON body to caiyun/daily through ServerApi.enqueueRaw, so
 * success delivers the content JSON array.
 */
package app.weather.net;

import app.net.request.ResponseCallback;

import java.util.HashMap;

public final class DailyFetcher implements ServerApi.Fetcher {
    public final String lat;
    public final String lng;

    public DailyFetcher(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public final void fetch(ResponseCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("lat", this.lat);
        params.put("lng", this.lng);
        ServerApi.enqueueRaw(WeatherApiClient.api().fetchDaily(ServerApi.toRequestBody(params)), callback);


    }
}
