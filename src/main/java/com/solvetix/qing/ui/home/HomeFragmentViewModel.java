/*
 * View model for the home pager; it holds only a selected index, starting at 0, and HomeFragment
 * creates it with an application factory.
 */
package com.solvetix.qing.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;

public class HomeFragmentViewModel extends BaseViewModel {
    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(0);

    public HomeFragmentViewModel(@NonNull Application application) {
        super(application);
    }
}
