// Replacement for the com.svkj.basemvvm MVVM library (not served here): a fragment whose
// layout is bound to its view model.
package com.svkj.basemvvm.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;

public abstract class MvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    public V binding;
    private boolean dataPending;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isFullScreen()) {
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        VM viewModel = getViewModel();
        binding.setVariable(getVariableId(), viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel.uiChange.observe(getViewLifecycleOwner(), requireActivity());
        initView(view);
        dataPending = isLazyLoad();
        if (!dataPending) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dataPending) {
            dataPending = false;
            initData();
        }
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public abstract int getLayoutId();

    /** The BR id of the layout's view-model variable. */
    public abstract int getVariableId();

    /** The page's view model, usually from createViewModel. */
    public abstract VM getViewModel();

    public abstract void initView(View view);

    public abstract void initData();

    /** True hides the status bar of the host activity. */
    public boolean isFullScreen() {
        return false;
    }

    /** True registers the fragment with EventBus while it exists. */
    public boolean useEventBus() {
        return false;
    }

    /** True delays initData until the page first shows (onResume). */
    public boolean isLazyLoad() {
        return false;
    }

    /** Where the page wants its content placed. */
    public int getGravity() {
        return Gravity.NO_GRAVITY;
    }

    /** The view model of that class kept for this fragment, made by the Android factory. */
    public <T extends BaseViewModel> T createViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(modelClass);
    }
}
