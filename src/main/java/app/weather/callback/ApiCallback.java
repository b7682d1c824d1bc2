/*
 * Callback contract with two no-argument signals: completion and error.
 */
package app.weather.callback;

public interface ApiCallback {

    void onComplete();

    void onError();
}
