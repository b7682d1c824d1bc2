package app.weather.callback;

public interface ApiCallback {


}
