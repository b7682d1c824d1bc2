/*
 * Lazily builds and caches one Retrofit service of type T per instance. The interface class comes
 * from the subclass's generic superclass. The OkHttp client gets a header interceptor filled with
 * app, device and token values, plus a body-logging interceptor, and subclasses supply the base
 * URL and extra client settings. getService builds everything on its first call, and reset drops
 * the service, client and header interceptor so the next call rebuilds them with fresh headers.
 */
package app.net.service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.solvetix.qing.MyApplication;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.Proxy;

import app.core.AppPrefs;
import app.net.request.HeaderInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class BaseRetrofitService<T> {


    public final String lineSeparator = System.getProperty("line.separator");
    public T service;
    public OkHttpClient client;
    public Class<T> serviceClass;
    public HeaderInterceptor headerInterceptor;
    public Converter.Factory converterFactory;
    public CallAdapter.Factory callAdapterFactory;

    public abstract String getBaseUrl();

    public abstract void configureClient(OkHttpClient.Builder builder);

    /**
     * The converter and call-adapter factories are kept; only the parts that carry header values
     * are rebuilt, which picks up a new token, oaid or time.
     */
    public void reset() {
        service = null;
        client = null;
        headerInterceptor = null;
    }

    public BaseRetrofitService() {
        // Needs a direct subclass that names T concretely, such as extends
        // BaseRetrofitService<Api>, which yields Api.class; a raw or still-generic subclass makes
        // the cast to ParameterizedType or Class fail.
        Type genType = getClass().getGenericSuperclass();
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        serviceClass = (Class<T>) params[0];
    }

    public T getService() {
        if (service == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new RequestLogger(this));
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            // A client kept from an earlier build is reused, and header values are captured once
            // when the interceptor is created, so the time header keeps its first value until
            // reset.
            if (client == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                if (headerInterceptor == null) {
                    headerInterceptor = new HeaderInterceptor();
                    Context context = MyApplication.getAppContext();
                    String ver;
                    try {
                        ver = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        // A missing package falls back to an empty version string.
                        ver = "";
                    }
                    headerInterceptor.headers.put("version", ver);
                    headerInterceptor.headers.put("platform", "Android");
                    headerInterceptor.headers.put("device", Build.MODEL + "");
                    headerInterceptor.headers.put("time", System.currentTimeMillis() + "");
                    headerInterceptor.headers.put("imei", DeviceInfo.getImei(MyApplication.getAppContext()));
                    headerInterceptor.headers.put("oaid", MyApplication.oaid);
                    headerInterceptor.headers.put("packageName", MyApplication.getAppContext().getPackageName());
                    headerInterceptor.headers.put("type", "2");
                    headerInterceptor.headers.put("channel", "2");
                    headerInterceptor.headers.put("androidVersionCode", DeviceInfo.getVersionCode(MyApplication.getAppContext()) + "");
                    headerInterceptor.headers.put("androidSysVersion", Build.VERSION.RELEASE + "");
                    String token = AppPrefs.getToken(MyApplication.getAppContext());
                    // When no token is saved, requests go out with no authorization header.
                    if (!TextUtils.isEmpty(token)) {
                        headerInterceptor.headers.put("authorization", token);
                    }
                }
                HttpLoggingInterceptor bodyLogging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
                // keep the auth token out of the request log
                bodyLogging.redactHeader("authorization");
                // Order matters: the header interceptor runs first, so the body log shows the
                // headers it added.
                builder.addInterceptor(headerInterceptor).addInterceptor(bodyLogging);
                // Subclass settings come after both interceptors, and the proxy is forced off
                // afterwards whatever the subclass set.
                configureClient(builder);
                client = builder.proxy(Proxy.NO_PROXY).build();
            }
            retrofitBuilder.client(client).baseUrl(getBaseUrl());
            // Replies reach their callbacks on the main thread, as Retrofit's Android platform does.
            retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
            if (callAdapterFactory == null) {
                callAdapterFactory = new PassThroughCallAdapterFactory();
            }
            // Scalars is registered before Gson, so String and primitive bodies are handled as
            // plain text and every other type goes to Gson.
            retrofitBuilder.addCallAdapterFactory(callAdapterFactory).addConverterFactory(ScalarsConverterFactory.create());
            if (converterFactory == null) {
                converterFactory = GsonConverterFactory.create();
            }
            retrofitBuilder.addConverterFactory(converterFactory);
            service = retrofitBuilder.build().create(serviceClass);
        }
        return service;
    }


}
