/*
 * Fetcher for caiyun/manyHours: sends lat, lng and the hour count as a JSON body through
 * ServerApi.enqueueRaw, whose success delivers the content array.
 */
package app.weather.net;

import app.net.request.ResponseCallback;

import java.util.HashMap;

public final class HourlyFetcher implements ServerApi.Fetcher{
        public final String lat;
        public final String lng;
        /**
         * Also part of the cache key built in ServerApi, so different hour counts are cached
         * apart.
         */
        public final int hours;

        public HourlyFetcher(String lat, String lng, int hours) {
            this.lat = lat;
            this.lng = lng;
            this.hours = hours;
        }

        @Override
        public final void fetch(ResponseCallback callback) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("lat", this.lat);
            params.put("lng", this.lng);
            params.put("hours", this.hours);
            ServerApi.enqueueRaw(WeatherApiClient.api().fetchManyHours(ServerApi.toRequestBody(params)), callback);
        }

    }
