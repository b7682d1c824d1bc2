package app.weather.callback;

/**
 * The 15-day chart's day-click listener: HomeDaysWeatherChartAdapter hands a tapped row's position
 * to its HomeDaysWeatherFragment.DayClickCallback.
 */
public interface DayClickListener {

}
