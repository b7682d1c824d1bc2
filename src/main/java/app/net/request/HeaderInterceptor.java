/*
 * OkHttp interceptor that copies every entry of its public headers map onto each outgoing request,
 * logs the request method and URL, and passes the rebuilt request on down the chain.
 */
package app.net.request;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    public Map<String, String> headers = new HashMap<>();

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Headers.Builder headerBuilder = originalRequest.headers().newBuilder();
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            // add appends rather than replaces, so a name already on the request gets a second
            // value; a null map value is sent as an empty string because OkHttp refuses null
            // values.
            headerBuilder.add(key, value == null ? "" : value);
        }
        Request newRequest = originalRequest.newBuilder().headers(headerBuilder.build()).build();
        Log.d("NetRequest", newRequest.method() + ' ' + newRequest.url().toString());
        return chain.proceed(newRequest);
    }
}
