/*
 * Sends every HTTP log line from OkHttp's logging interceptor to Logcat at debug level under the
 * tag NetRequest.
 */
package app.net.service;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Writes OkHttp's log lines for a service to the Android log.
 */
public class RequestLogger implements HttpLoggingInterceptor.Logger {

    public RequestLogger(BaseRetrofitService<?> service) {
    }

    @Override
    public void log(String message) {
        Log.d("NetRequest", message);
    }
}
