// Replacement for the com.svkj.basemvvm MVVM library (not served here): an activity whose
// layout is bound to its view model.
package com.svkj.basemvvm.base;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;

public abstract class MvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    /** The layout's binding; null when the layout is not a data-binding layout. */
    public V binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        VM viewModel = getViewModel();
        if (binding != null) {
            binding.setVariable(getVariableId(), viewModel);
            binding.setLifecycleOwner(this);
        }
        viewModel.uiChange.observe(this, this);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public abstract int getLayoutId();

    /** The BR id of the layout's view-model variable. */
    public abstract int getVariableId();

    /** The screen's view model, usually from createViewModel. */
    public abstract VM getViewModel();

    public abstract void initView();

    public abstract void initData();

    /** True hides the status bar. */
    public boolean isFullScreen() {
        return false;
    }

    /** True registers the activity with EventBus while it exists. */
    public boolean useEventBus() {
        return false;
    }

    /** The view model of that class kept for this activity, made by the Android factory. */
    public <T extends BaseViewModel> T createViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(modelClass);
    }
}
