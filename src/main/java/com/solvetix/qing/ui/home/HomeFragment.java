/*
 * Shows one pager page per saved city, with a row of dots and a sliding indicator that follows the
 * scroll, and a header with the current city's name and location icon. The city list comes from
 * AppPrefs and setupPager turns it into child pages and dots, so the binding must exist before it
 * runs. currentIndex is shared state: selectCity, setupPager and page selection write it, and
 * updateHeader, the broadcast button and the time-tick receiver read it. onAttach casts the host
 * context to CityView and WeatherListener, and a receiver registered in onViewCreated updates the
 * visible page's animation once a minute.
 */
package com.solvetix.qing.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.base.MvvmFragment;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.databinding.FragmentHomeBinding;
import com.solvetix.qing.databinding.FragmentHomeChildBinding;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.weather.callback.CityView;
import app.weather.callback.WeatherListener;
import app.callbacks.home.HomeActionClickListener;
import app.callbacks.home.ParallaxUpdater;
import app.core.AppPrefs;
import common.util.JsonUtils;

public class HomeFragment extends MvvmFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Index i here matches page i and dot i; refreshCities replaces the list rather than editing
     * it.
     */
    public ArrayList<MyCityInfo> cities = new ArrayList<>();
    /**
     * Stays null until setupPager runs with at least one city, which is why the broadcast button
     * and the time-tick receiver check or catch before using it.
     */
    public ArrayList<HomeChildFragment> childFragments;
    public CityView hostCallback;
    public WeatherListener serviceCallback;
    /**
     * Makes the first onPageSelected call skip posting the parallax update; every later selection
     * posts it.
     */
    public boolean firstSelection = true;

    /**
     * Registered in onViewCreated and unregistered in onDestroy; it holds the fragment only
     * weakly.
     */
    public TimeTickReceiver timeTickReceiver = null;

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 2131492946;
    }

    @Override
    public int getVariableId() {
        return 9;
    }

    @Override
    public void initData() {
    }

    /**
     * Index into both cities and childFragments; updateHeader reads cities at this index without a
     * bounds check, so it must stay below cities.size().
     */
    public int currentIndex = 0;

    @Override
    public BaseViewModel getViewModel() {
        // The factory needs the Application, so getActivity() must be non-null, meaning the
        // fragment is already attached.
        return ViewModelProviders.of(this,
                        new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()))
                .get(HomeFragmentViewModel.class);
    }

    @SuppressWarnings({"FieldCanBeLocal"})
    public AnimationDrawable loadingAnimation;

    @Override
    public void initView(View v) {
        HomeActionClickListener homeActionClickListener = new HomeActionClickListener(this);
        ((FragmentHomeBinding) binding).searchButton.setOnClickListener(homeActionClickListener);
        ((FragmentHomeBinding) binding).cityNameText.setOnClickListener(homeActionClickListener);

        // When the saved list is null or empty no pager is built and childFragments stays null.
        cities = AppPrefs.getMyCityList(getActivity());

        if (cities != null && cities.size() > 0) {
            setupPager();
        }

        ((FragmentHomeBinding) binding).broadcastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each guard covers a different state: no pages built yet, host not attached, or
                // an index beyond the page list.
                if (childFragments != null && hostCallback != null && currentIndex < childFragments.size()) {
                    hostCallback.speakMessage(childFragments.get(currentIndex).broadcastText);
                }
            }
        });
    }

    public HomeFragment() {
        new SimpleDateFormat("MM/dd");
    }


    /**
     * Reloads the saved cities and rebuilds every page; setupPager keeps currentIndex unless the
     * saved selected city matches an entry.
     */
    public void refreshCities() {
        if (cities != null) {
            cities.clear();
            cities = null;
        }
        cities = AppPrefs.getMyCityList(getActivity());
        setupPager();
    }

    /**
     * Finds the city by address name; there is no break, so the last match wins, and with no match
     * currentIndex keeps its old value.
     */
    public void selectCity(MyCityInfo cityInfo) {
        if (cities == null) {
            cities = new ArrayList<>();
        }
        for (int i = 0; i < cities.size(); i++) {
            if (!TextUtils.isEmpty(cities.get(i).getAddressName()) && cities.get(i).getAddressName().equals(cityInfo.getAddressName())) {
                currentIndex = i;
            }
        }

        // Reads childFragments.size(), so setupPager must already have built the pages.
        if (currentIndex < childFragments.size()) {
            ((FragmentHomeBinding) binding).viewPager.setCurrentItem(currentIndex);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException if the host does not implement CityView and
        // WeatherListener.
        hostCallback = (CityView) context;
        serviceCallback = (WeatherListener) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without a context the receiver cannot be unregistered, but the field is still cleared.
        if (timeTickReceiver != null) {
            final Context context = getContext();
            if (context != null)
                context.unregisterReceiver(timeTickReceiver);
            timeTickReceiver = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Context context = requireContext();
        // ACTION_TIME_TICK is delivered only to receivers registered at runtime, once per minute.
        // A recreated view replaces the receiver, so the one registered before is removed first.
        if (timeTickReceiver != null)
            context.unregisterReceiver(timeTickReceiver);
        // Receives the fragment through a WeakReference, so the registration alone does not keep
        // the fragment in memory.
        timeTickReceiver = new TimeTickReceiver(this);
        IntentFilter filterTimeTick = new IntentFilter();
        filterTimeTick.addAction(Intent.ACTION_TIME_TICK);
        context.registerReceiver(timeTickReceiver, filterTimeTick);
    }

    /**
     * Negative values are ignored and values above 1 are clamped to 1, with nothing done if the
     * header is already fully opaque. Above 0.1 the header controls switch to their selected
     * state: 0.05 keeps them unselected, 0.5 selects them, and 1.5 with the header at 1 returns at
     * once.
     */
    public void setHeaderAlpha(float alpha) {
        if (alpha < 0) {
            return;
        }

        if (alpha > 1) {
            if (((FragmentHomeBinding) binding).headerLayout.getAlpha() >= 1) {
                return;
            }

            alpha = 1;
        }

        boolean isSelected = alpha > 0.1f;
        ((FragmentHomeBinding) binding).headerLayout.setAlpha(alpha);
        ((FragmentHomeBinding) binding).searchButton.setSelected(isSelected);
        ((FragmentHomeBinding) binding).cityNameText.setSelected(isSelected);
        ((FragmentHomeBinding) binding).locationIcon.setSelected(isSelected);
        ((FragmentHomeBinding) binding).indicatorView.setSelected(isSelected);
    }

    /**
     * Requires a non-empty cities list and an in-range currentIndex; the location icon becomes
     * invisible, not gone, so the name keeps its place.
     */
    public void updateHeader() {
        ((FragmentHomeBinding) binding).locationIcon.setVisibility(cities.get(currentIndex).isLocation() ? View.VISIBLE : View.INVISIBLE);
        ((FragmentHomeBinding) binding).cityNameText.setText(cities.get(currentIndex).getAddressName());
    }

    public int dotMargin = 0;
    public int dotSize = 0;

    public final void setupPager() {
        // Converted before the empty check so that onPageScrolled always has current values.
        dotMargin = JsonUtils.dpToPx(getActivity(), 6);
        dotSize = JsonUtils.dpToPx(getActivity(), 5);
        // With no cities the pages and dots from an earlier build are left as they were.
        if (cities == null || cities.size() == 0) {
            return;
        }
        if (childFragments == null) {
            childFragments = new ArrayList<>();
        } else {
            childFragments.clear();
        }
        ((FragmentHomeBinding) binding).dotsContainer.removeAllViews();
        // Each city gets a child page (receiving the city in its "city" argument) and a dot; the
        // dot group is shown only when there is more than one city.
        for (int i = 0; i < cities.size(); i++) {
            HomeChildFragment homeChildFragment = new HomeChildFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("city", cities.get(i));
            homeChildFragment.setArguments(bundle);
            childFragments.add(homeChildFragment);

            View view = new View(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            // Each dot takes dotSize plus dotMargin pixels across, the same step onPageScrolled
            // uses to move the indicator.
            layoutParams.rightMargin = dotMargin;
            view.setLayoutParams(layoutParams);
            view.setBackground(getResources().getDrawable(2131165840));
            ((FragmentHomeBinding) binding).dotsContainer.addView(view);
        }

        ((FragmentHomeBinding) binding).dotIndicatorGroup.setVisibility(cities.size() > 1 ? View.VISIBLE : View.GONE);

        // getCount is still 0 when setAdapter runs because the list is assigned afterwards, so
        // notifyDataSetChanged is needed for the pages to appear.
        HomeFragmentAdapter homeFragmentAdapter = new HomeFragmentAdapter(getChildFragmentManager());
        ((FragmentHomeBinding) binding).viewPager.setAdapter(homeFragmentAdapter);
        homeFragmentAdapter.childFragments = childFragments;
        homeFragmentAdapter.notifyDataSetChanged();

        // The listener of the previous build is dropped, so each page change runs once.
        ((FragmentHomeBinding) binding).viewPager.clearOnPageChangeListeners();
        ((FragmentHomeBinding) binding).viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator moves one dot step per page. With dotMargin + dotSize = 33 px,
                // position 1 and offset 0.5 give 1.5 × 33 = 49.5, which rounds to a left margin of
                // 50.
                float distance = (position + positionOffset) * (dotMargin + dotSize);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((FragmentHomeBinding) binding).indicatorView.getLayoutParams();
                layoutParams.leftMargin = Math.round(distance);
                ((FragmentHomeBinding) binding).indicatorView.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                // Stores the new index, refreshes the header, then sends the city to the host
                // through showCity.
                currentIndex = position;
                updateHeader();
                hostCallback.showCity(cities.get(currentIndex));

                if (firstSelection) {
                    firstSelection = false;
                } else {
                    HomeChildFragment fragment = childFragments.get(currentIndex);
                    FragmentHomeChildBinding childBinding = fragment.binding;
                    // The child's binding is null until its view exists, so pages not yet laid out
                    // get no parallax update.
                    if (childBinding != null) {
                        childBinding.divider.post(new ParallaxUpdater(fragment));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Restores the saved selected city by address name; the last matching index wins, and
        // without a match currentIndex is kept.
        if (AppPrefs.getSelectCity(getActivity()) != null && !TextUtils.isEmpty(AppPrefs.getSelectCity(getActivity()).getAddressName())) {
            for (int i = 0; i < cities.size(); i++) {
                if (AppPrefs.getSelectCity(getActivity()).getAddressName().equals(cities.get(i).getAddressName())) {
                    currentIndex = i;
                }
            }
        }

        ((FragmentHomeBinding) binding).viewPager.setCurrentItem(currentIndex);

        // Keeps about half the cities alive off screen: 5 cities give a limit of 2, and 1 city
        // gives 0, which ViewPager raises to 1.
        if (cities != null) {
            ((FragmentHomeBinding) binding).viewPager.setOffscreenPageLimit(cities.size() / 2);
        }

        updateHeader();
    }

    // Refreshes the visible child page once a minute.
    public static class TimeTickReceiver extends BroadcastReceiver {
        /**
         * Weak, so a receiver still registered does not keep a destroyed fragment alive.
         */
        public final WeakReference<HomeFragment> fragmentRef;

        public TimeTickReceiver(HomeFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final HomeFragment fragment = fragmentRef.get();
            // Once the fragment has been collected, the broadcast is ignored.
            if (fragment == null) {
                return;
            }

            String intentAction = null;
            if (intent != null) {
                intentAction = intent.getAction();
            }

            if (Intent.ACTION_TIME_TICK.equals(intentAction)) {
                try {
                    // The catch covers pages not yet built (null list) and an index past the end.
                    HomeChildFragment homeChildFragment = fragment.childFragments.get(fragment.currentIndex);
                    homeChildFragment.updateAnimation();
                } catch (Exception ignored) {
                }
            }
        }
    }

}
