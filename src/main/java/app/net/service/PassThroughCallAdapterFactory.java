/*
 * Retrofit call-adapter factory that declines every return type.
 */
package app.net.service;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Adapts no return type, so Retrofit's built-in adapter serves the Call&lt;ResponseBody&gt; that
 * every WeatherApi method returns.
 */
public class PassThroughCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null makes Retrofit ask the next registered factory, ending at its built-in
        // Call adapter.
        return null;
    }
}
