/*
 * Two-method callback reporting whether a policy was accepted or rejected.
 */
package app.weather.callback;

public interface BaseCallback {

    void agreePolicy();

    void rejectPolicy();
}
