package app.weather.callback;

public interface ForecastCallback {


}
