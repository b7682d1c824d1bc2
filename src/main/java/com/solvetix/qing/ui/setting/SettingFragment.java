/*
 * Shows a settings screen with a three-page image carousel, a push toggle kept in shared
 * preferences, and an add-widget prompt. initView registers a broadcast receiver that hides the
 * prompt on an add-success action, builds the pages and starts on the middle one; onDestroy
 * unregisters that receiver. initData loads the push flag into the view model and onPause writes
 * it back under the same file and key. onResume decides whether the prompt shows, from the app
 * config and from whether a widget is already added.
 */
package com.solvetix.qing.ui.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.svkj.basemvvm.base.MvvmFragment;
import com.solvetix.qing.R;
import com.solvetix.qing.databinding.FragmentSettingBinding;
import com.solvetix.qing.widget.ScaleAlphaPageTransformer;

import java.util.ArrayList;

import common.util.JsonUtils;
import app.setting.action.PinWidgetClickListener;
import app.setting.action.SettingPageChangeListener;
import app.core.AppPrefs;

public class SettingFragment extends MvvmFragment<FragmentSettingBinding, SettingFragmentViewModel> {

    public GetAppWidgetReceiver widgetReceiver;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Prebuilt page views owned by the adapter below; list index i is pager position i.
     */
    public ArrayList<View> pageViews = new ArrayList<>();
    public int pageIndex = 0;

    @Override
    public void initView(View view) {
        // 监听添加桌面小部件成功广播
        IntentFilter intentFilter = new IntentFilter();
        // Both actions are registered, but the receiver reacts only to the add-success action.
        intentFilter.addAction("APP_WIDGET_GET_APPWIDGET_LIVE");
        intentFilter.addAction("com.solvetix.qing.ADD_SUCCESS");
        widgetReceiver = new GetAppWidgetReceiver();
        // Registered on the activity, so onDestroy must unregister it from the same activity.
        getActivity().registerReceiver(widgetReceiver, intentFilter);

        ScaleAlphaPageTransformer scaleAlphaPageTransformer = new ScaleAlphaPageTransformer();

        // 透明度效果 (false:关闭 true:开启)
        scaleAlphaPageTransformer.alphaEnabled = false;
        // 缩放效果 (false:关闭 true:开启)
        scaleAlphaPageTransformer.scaleEnabled = true;

        binding.viewPager.setPageTransformer(true, scaleAlphaPageTransformer);
        binding.viewPager.setPageMargin(1);

        // Builds three pages, each wrapping one image looked up by name: i = 0 loads drawable
        // ic_setting_group_view_1 and i = 2 loads ic_setting_group_view_3.
        for (int i = 0; i < 3; i++) {
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            ImageView img = new ImageView(getActivity());
            linearLayout.addView(img);

            // getIdentifier returns 0 when no drawable of that name exists in the package.
            img.setImageResource(getResources().getIdentifier("ic_setting_group_view_" + (i + 1), "drawable", getActivity().getPackageName()));

            pageViews.add(linearLayout);
        }
        SettingPagerAdapter pagerAdapter = new SettingPagerAdapter();
        binding.viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every page attached whichever one is current.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(new SettingPageChangeListener(this));
        // Set after the adapter is attached; starts on the middle of the three pages.
        binding.viewPager.setCurrentItem(1);

        binding.addWidgetButton.setOnClickListener(new PinWidgetClickListener(this));
    }

    @Override
    public void initData() {
        // Defaults to true when the key has never been written; onPause writes the same key.
        Boolean flag = getActivity().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getBoolean("pushStatus", true);
        getViewModel().pushEnabled.setValue(flag);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public SettingFragmentViewModel getViewModel() {
        return createViewModel(SettingFragmentViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public int getVariableId() {
        return 17;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onDestroy() {
        if (widgetReceiver != null)
            getActivity().unregisterReceiver(widgetReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the current toggle under the key initData reads; commit writes synchronously
        // before returning.
        boolean pushEnabled = getViewModel().pushEnabled.getValue();
        SharedPreferences.Editor edit = getActivity().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
        edit.putBoolean("pushStatus", pushEnabled);
        edit.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        if (context != null) {
            // 是否显示桌面小部件
            int showWidget = AppPrefs.getAppConfig(context).getShowWidget();
            // A config value of 0 allows the prompt, which then shows only while no widget has
            // been added; any other value hides it.
            if (showWidget == 0) {
                Log.v("mTAG_Widget", "allow show app widget");
                binding.addWidgetLayout.setVisibility(JsonUtils.isWidgetAdded(context) ? View.GONE : View.VISIBLE);
            }else{
                Log.v("mTAG_Widget", "not allow show app widget");
                binding.addWidgetLayout.setVisibility(View.GONE);
            }
        }
    }

    public class GetAppWidgetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the add-success action hides the prompt; the other registered action is
            // ignored.
            if ("com.solvetix.qing.ADD_SUCCESS".equals(intent.getAction())) {
                binding.addWidgetLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Serves the cached views in pageViews instead of inflating new ones; instantiateItem returns
     * the view itself as the key, which is why isViewFromObject can compare by identity.
     */
    public class SettingPagerAdapter extends PagerAdapter{

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the cached view so instantiateItem can add the same instance back later.
            container.removeView(pageViews.get(position));
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
