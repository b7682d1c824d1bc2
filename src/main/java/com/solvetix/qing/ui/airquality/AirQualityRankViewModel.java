/*
 * Holds the ranking entries that AirQualityRankActivity observes through sites; RankSitesCallback
 * is given this view model when the ranking is requested.
 */
package com.solvetix.qing.ui.airquality;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;
import com.solvetix.qing.bean.AirQualitySiteInfo;

import java.util.ArrayList;

public class AirQualityRankViewModel extends BaseViewModel {

    public MutableLiveData<ArrayList<AirQualitySiteInfo>> sites=new MutableLiveData<>();

    public AirQualityRankViewModel(@NonNull Application application) {
        super(application);
    }
}
