package app.weather.callback;

public interface BaseCallback {

}
