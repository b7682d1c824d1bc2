/*
 * Holds the LiveData for one city page: the selected tab (starting at 0), the city, the realtime
 * result and the daily and hourly lists. Its three click commands each wrap an action object built
 * with this view model, so the actions can read and change these fields.
 */
package com.solvetix.qing.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;
import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.bean.HourWeatherInfo;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.bean.RealtimeResultData;

import java.util.ArrayList;

import app.callbacks.home.OpenRealtimeDetailsAction;
import app.callbacks.home.SelectFirstTabAction;
import app.callbacks.home.SelectSecondTabAction;
import lib.mvvm.base.binding.command.ClickCommand;

public class HomeFragmentChildViewModel extends BaseViewModel {
    // 当前选择的哪个Tab
    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(0);

    public MutableLiveData<MyCityInfo> cityLiveData = new MutableLiveData<>();

    public MutableLiveData<RealtimeResultData> realtimeLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<DayWeatherInfo>> dailyLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<HourWeatherInfo>> hourlyLiveData = new MutableLiveData<>();

    public HomeFragmentChildViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The field names differ from the actions they wrap: refreshCommand runs SelectSecondTabAction
     * and shareCommand runs SelectFirstTabAction.
     */
    public ClickCommand refreshCommand = new ClickCommand<>(new SelectSecondTabAction(this));
    public ClickCommand shareCommand = new ClickCommand<>(new SelectFirstTabAction(this));
    public ClickCommand moreCommand = new ClickCommand<>(new OpenRealtimeDetailsAction(this));
}
