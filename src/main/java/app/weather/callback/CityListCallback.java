package app.weather.callback;

public interface CityListCallback {


}
