/*
 * Holds the state that MainActivity and its pages share: the selected tab, the selected city and
 * four weather caches. Each cache maps a city key to results that MainActivity looks up before
 * asking the server. The maps start as null LiveData values, so readers check for null before
 * looking up a key. The four ClickCommand fields each wrap a callback built with this view model.
 */
package com.solvetix.qing.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;
import com.solvetix.qing.bean.DayHourWeatherData;
import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.bean.HourWeatherInfo;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.bean.RealtimeResultData;

import java.util.ArrayList;
import java.util.HashMap;

import lib.mvvm.base.binding.command.ClickCommand;
import app.callbacks.SetTabOneCallback;
import app.callbacks.SetTabThreeCallback;
import app.callbacks.SetTabTwoCallback;
import app.callbacks.SetTabZeroCallback;

public class MainActivityViewModel extends BaseViewModel {
    // 选中的导航栏索引
    public MutableLiveData<Integer> selectedTab = new MutableLiveData<>(0);
    // 选中的城市
    public MutableLiveData<MyCityInfo> selectedCity = new MutableLiveData<>();
    // 每日天气数据缓存
    public MutableLiveData<HashMap<String, ArrayList<DayWeatherInfo>>> dailyCache = new MutableLiveData<>();
    // 每小时天气数据缓存
    public MutableLiveData<HashMap<String, ArrayList<HourWeatherInfo>>> hourlyCache = new MutableLiveData<>();
    // 实时天气数据缓存
    public MutableLiveData<HashMap<String, RealtimeResultData>> realtimeCache = new MutableLiveData<>();
    // 逐天逐时
    public MutableLiveData<HashMap<String, ArrayList<DayHourWeatherData>>> dayHourCache = new MutableLiveData<>();
    /**
     * Each command's callback is given this view model.
     */
    public ClickCommand realtimeLoader = new ClickCommand<>(new SetTabZeroCallback(this));
    public ClickCommand dayHourLoader = new ClickCommand<>(new SetTabOneCallback(this));
    public ClickCommand dailyLoader = new ClickCommand<>(new SetTabTwoCallback(this));
    public ClickCommand hourlyLoader = new ClickCommand<>(new SetTabThreeCallback(this));
    /**
     * 使用指定的应用实例（application）构造器初始化
     */
    public MainActivityViewModel(@NonNull Application application) {
        super(application);
    }
}
