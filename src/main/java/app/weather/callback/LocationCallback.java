package app.weather.callback;

public interface LocationCallback {

}
