/*
 * Runs the profile screen. It shows a day count from the stored user info and keeps three
 * ViewModel switches in step with shared preferences. It also opens web pages, shows a phone popup
 * and offers account deletion after a confirmation. initData first loads each switch and then
 * observes it, so changes are written back to the same preference file under fixed keys. Each
 * click handler posts an EB_ClickEvent before doing its work.
 */
package com.solvetix.qing.ui.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import common.util.JsonUtils;
import com.svkj.basemvvm.base.MvvmFragment;
import com.solvetix.qing.MyApplication;
import com.solvetix.qing.bean.EB_ClickEvent;
import com.solvetix.qing.databinding.FragmentMineBinding;
import com.solvetix.qing.ui.WebViewActivity;
import ui.mine.listeners.LogoutCallback;
import app.dialog.ConfirmDialog;
import app.dialog.PhonePopup;
import app.weather.net.ServerApi;
import app.weather.net.WeatherApiClient;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends MvvmFragment<FragmentMineBinding, MineFragmentViewModel> {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return 2131492951;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public MineFragmentViewModel getViewModel() {
        return createViewModel(MineFragmentViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 14;
    }

    @Override
    public void initView(View view) {
        // Without user info, the ViewModel's initial text stays on screen.
        if (MyApplication.getUserInfo() != null) {
            getViewModel().billDayText.setValue("已经记账" + MyApplication.getUserInfo().getBillDayCount() + "天啦！");
        }

        binding.middleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EB_ClickEvent(true));
                // Both layouts open WebViewActivity; the second argument picks the page, 1 here
                // and 0 for the right layout.
                WebViewActivity.launch(getActivity(), 1);
            }
        });
        binding.rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EB_ClickEvent(true));
                WebViewActivity.launch(getActivity(), 0);
            }
        });
    }

    @Override
    public void initData() {
        // Push status defaults to true when the key has never been written.
        getViewModel().pushStatus.setValue(getActivity().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getBoolean("pushStatus", true));
        // The observers use the activity as their lifecycle owner. Once it is started, the value
        // just loaded is delivered and written back, and each later change is saved with commit,
        // which writes synchronously.
        getViewModel().pushStatus.observe(getActivity(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
                editor.putBoolean("pushStatus", (boolean) o);
                editor.commit();
            }
        });

        // Voice and vibrate start from JsonUtils getters, but their observers save them straight
        // into the preference file under their own keys.
        getViewModel().voiceSwitch.setValue(JsonUtils.getVoiceSwitch(getActivity()));
        getViewModel().voiceSwitch.observe(getActivity(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
                editor.putBoolean("voiceSwitch", (boolean) o);
                editor.commit();
            }
        });

        getViewModel().vibrateSwitch.setValue(JsonUtils.getVibrateSwitch(getActivity()));
        getViewModel().vibrateSwitch.observe(getActivity(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
                editor.putBoolean("vibrateSwitch", (boolean) o);
                editor.commit();
            }
        });

        //phone
        getViewModel().phonePopupVisible.observe(getActivity(), new Observer() {
            @Override
            public void onChanged(@Nullable Object aBoolean) {
                // Any value change, true or false, builds a new PhonePopup on the root layout. The
                // LiveData starts without a value, so no popup appears until something sets it.
                new PhonePopup(getActivity(), binding.rootLayout);
            }
        });

        binding.leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EB_ClickEvent(true));
                // Deletion runs only on confirm. The request goes through ServerApi, with a
                // LogoutCallback bound to this fragment handling the response; cancel does
                // nothing.
                new ConfirmDialog(getActivity(), "注销账号将清除账户所有账单信息，确认注销吗？",
                        new ConfirmDialog.ConfirmDialogCallback() {
                            @Override
                            public void onConfirm() {
                                LogoutCallback callback = new LogoutCallback(MineFragment.this);
                                ServerApi.enqueueParsed(WeatherApiClient.api().deleteMyself(), callback, null);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
    }
}
