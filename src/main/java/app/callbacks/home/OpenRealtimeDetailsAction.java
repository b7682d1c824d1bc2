/*
 * Opens the realtime weather details screen for the view model's current city. It passes the city,
 * the realtime reading, one daily entry and the hourly list to the new screen in a Bundle.
 */
package app.callbacks.home;

import android.os.Bundle;

import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.ui.home.HomeFragmentChildViewModel;
import com.solvetix.qing.ui.home.RealTimeWeatherDetailsActivity;

import app.core.WeatherUtils;
import lib.binding.Action;

public final class OpenRealtimeDetailsAction implements Action {
    public final HomeFragmentChildViewModel viewModel;

    public OpenRealtimeDetailsAction(HomeFragmentChildViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void call() {
        // The city, realtime, daily and hourly values must all be present and the daily list
        // non-empty, so get(0) below cannot fail; otherwise the call does nothing.
        if (viewModel.cityLiveData.getValue() != null && viewModel.realtimeLiveData.getValue() != null && viewModel.dailyLiveData.getValue() != null && viewModel.dailyLiveData.getValue().size() > 0 && viewModel.hourlyLiveData.getValue() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("city", viewModel.cityLiveData.getValue());
            bundle.putSerializable("realtime", viewModel.realtimeLiveData.getValue());
            // The entry dated today is passed, or the first one when none is.
            DayWeatherInfo today = viewModel.dailyLiveData.getValue().get(0);
            // Every entry is checked, so if several are dated today the last one wins.
            for (DayWeatherInfo day : viewModel.dailyLiveData.getValue()) {
                if ("今天".equals(WeatherUtils.getRelativeDayName(day.getDate()))) {
                    today = day;
                }
            }
            bundle.putSerializable("todayWeatherInfo", today);
            bundle.putSerializable("hourWeatherInfos", viewModel.hourlyLiveData.getValue());
            viewModel.startActivity(RealTimeWeatherDetailsActivity.class, bundle);
        }
    }
}
