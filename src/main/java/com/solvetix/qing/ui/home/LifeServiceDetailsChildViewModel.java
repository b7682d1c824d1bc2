/*
 * Holds a city and its realtime weather for one life-service page. loadRealtimeWeather sends the
 * city's longitude and latitude to ServerApi and stores a non-null result in realtimeLiveData.
 * cityLiveData must be set first, and a failure leaves the previous value as it was.
 */
package com.solvetix.qing.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.bean.RealtimeResultData;

import app.weather.net.ServerApi;
import app.net.request.ResponseCallback;

public class LifeServiceDetailsChildViewModel extends BaseViewModel {
    public LifeServiceDetailsChildViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<MyCityInfo> cityLiveData = new MutableLiveData<>();
    public MutableLiveData<RealtimeResultData> realtimeLiveData = new MutableLiveData<>();

    public void loadRealtimeWeather() {
        // Without a city no request is made.
        if (cityLiveData.getValue() == null) return;
        // Longitude is passed before latitude.
        ServerApi.getRealtimeWeather(cityLiveData.getValue().getLon(), cityLiveData.getValue().getLat(),
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        RealtimeResultData realtimeResultData = (RealtimeResultData) o;
                        if (realtimeResultData != null) {
                            // setValue, unlike postValue, must run on the main thread, so this
                            // relies on the callback arriving there.
                            realtimeLiveData.setValue(realtimeResultData);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg, String desc) {

                    }
                });
    }
}
