/*
 * Shows the saved city list with its weather plus a separate located-city row, and lets the user
 * delete cities, start device location and ask for location permission. onViewCreated builds the
 * adapter and wires click listeners that each receive this fragment. It then loads the saved list
 * from AppPrefs into setCityList. setCityList splits the located city from ordinary cities, fills
 * the adapter and calls requestWeather, whose callback collects DayWeatherInfo and posts a
 * CityWeatherUpdater to the main thread. Fields are public so those listener classes can read and
 * change binding, adapter, locationCity and the locating flags. The host activity must implement
 * CityView, since onAttach casts the context to it.
 */
package com.solvetix.qing.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.location.LocationClient;
import com.solvetix.qing.adapter.CityListAdapter;
import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.bean.EB_DeleteCity;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.bean.MyCityListData;
import com.solvetix.qing.databinding.FragmentAddCityListBinding;

import java.util.ArrayList;
import java.util.Random;

import app.core.AppPrefs;
import app.core.WeatherUtils;
import app.dialog.ConfirmDialog;
import app.weather.callback.CityView;
import app.weather.net.ServerApi;
import app.weather.net.WeatherApiClient;
import app.net.request.ResponseCallback;
import app.callbacks.home.CityListItemListener;
import app.callbacks.home.AddCityFragmentLocationListener;
import app.callbacks.home.CityWeatherUpdater;
import app.callbacks.home.LocateClickListener;
import app.callbacks.home.AddCityClickListener;
import app.callbacks.home.LocationButtonClickListener;
import app.callbacks.home.SearchCityClickListener;
import app.callbacks.home.CityLocationPermissionClickListener;
import app.callbacks.home.CityListRefreshClickListener;
import app.callbacks.home.CityListItemClickListener;
import app.callbacks.home.EditModeToggleClickListener;

import org.greenrobot.eventbus.EventBus;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.util.JsonUtils;

public class AddCityListFragment extends Fragment {

    public FragmentAddCityListBinding binding;
    public CityListAdapter adapter;
    /**
     * Host activity, cast in onAttach; a host that does not implement CityView fails there with
     * ClassCastException.
     */
    public CityView callback;

    public static final int defaultCode = 0;
    /**
     * Taken from the saved list by setCityList and kept out of the adapter; it is shown only in
     * locationCityLayout, and deleteCity clears it when that same instance is deleted.
     */
    public MyCityInfo locationCity = null;// 定位信息

    public LocationClient locationClient = null;
    /**
     * While true, startLocation returns early, so repeated calls do not start a second location
     * client.
     */
    public boolean locating = false;

    /**
     * Cleared each time startLocation begins a location run.
     */
    public boolean locationPending = false;

    /**
     * Random code in 200..999 per fragment instance, matched in onRequestPermissionsResult; e.g.
     * nextInt(800) returning 17 gives 217.
     */
    public final int locationRequestCode = new Random().nextInt(800) + 200;

    /**
     * Always one above locationRequestCode, so 201..1000; a grant under this code opens
     * MapChooseAddressActivity instead of starting location.
     */
    public final int mapRequestCode = locationRequestCode + 1;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        callback = (CityView) context;
    }

    /**
     * 改变选择状态
     */
    public void updateSelection(MyCityInfo selectCity) {
        if (selectCity == null) {
            return;
        }

        // The located city has no adapter row, so the adapter selection is cleared with -1 and the
        // located row is marked selected instead.
        if (selectCity.isLocation()) {
            adapter.setSelectedPosition(-1);
            binding.locationCityLayout.setSelected(true);
        } else {
            binding.locationCityLayout.setSelected(false);
            // Ordinary cities are matched by exact lat and lon equality, not by identity, and the
            // first match wins; with no match the adapter selection is left as it was.
            for (int i = 0, size = adapter.getItemCount(); i < size; i++) {
                final MyCityInfo cur = adapter.cities.get(i);
                if (selectCity.getLat() == cur.getLat() && selectCity.getLon() == cur.getLon()) {
                    adapter.setSelectedPosition(i);
                    return;
                }
            }
        }

    }

    /**
     * Requires both coarse and fine location grants; returns false while the fragment has no
     * activity.
     */
    public final boolean hasLocationPermission() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }

        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    // 删除城市
    public final void deleteCity(MyCityInfo delCity) {
        if (delCity == null) {
            return;
        }

        Context context = getActivity();
        // Reloads the list from storage and removes the first entry whose lon and lat equal the
        // deleted city's; a null list becomes empty so an empty list is still written back.
        ArrayList<MyCityInfo> cityList = AppPrefs.getMyCityList(context);
        if (cityList != null) {
            for (int i = 0; i < cityList.size(); i++) {
                final MyCityInfo temp = cityList.get(i);
                if (temp.getLon() == delCity.getLon() && temp.getLat() == delCity.getLat()) {
                    cityList.remove(i);
                    break;
                }
            }
        } else {
            cityList = new ArrayList<>();
        }

        MyCityListData myCityListData = new MyCityListData();
        myCityListData.cityInfos = cityList;
        // Stores the JSON of the whole remaining list under myCityListData; commit writes
        // synchronously, so the data is saved before the delete event goes out.
        SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_Account_DATA", android.content.Context.MODE_PRIVATE).edit();
        editor.putString("myCityListData", JsonUtils.toJson(myCityListData));
        editor.commit();

        // Subscribers learn of the removal through EB_DeleteCity; this method does not remove the
        // adapter row itself.
        EventBus.getDefault().post(new EB_DeleteCity(delCity));

        // 删除成功
        if (delCity == locationCity) {
            locationCity = null;
        }

        // Deleting the located city hides its row and shows the add-location button; deleting an
        // ordinary city moves the selection to the located row.
        if (delCity.isLocation()) {
            binding.locationCityLayout.setVisibility(View.GONE);
            binding.addLocationCity.setVisibility(View.VISIBLE);
        } else {
            binding.locationCityLayout.setSelected(true);
            adapter.setSelectedPosition(-1);
        }

        // With no located city and no adapter row left, AddCityActivity opens so the user can add
        // one; a null context after detach skips this.
        if (locationCity == null && adapter.getItemCount() <= 0) {
            Context callbackCtx = getContext();
            if (callbackCtx != null) {
                startActivity(new Intent(callbackCtx, AddCityActivity.class));
            }
        }
    }

    /**
     * Requests weather for the located city alone with showNow false, so the callback keeps a
     * single todayWeather instead of filling weatherList.
     */
    public final void refreshLocationWeather() {
        if (locationCity == null) {
            return;
        }
        ArrayList<MyCityInfo> cityInfos = new ArrayList<>(1);
        cityInfos.add(locationCity);
        requestWeather(cityInfos, false);
    }

    /**
     * Sends one body holding a JSON array of {lat, lng, location} per city, where location is city
     * and district joined with no separator; e.g. city A and district B give AB. Nothing is sent
     * for a null or empty list.
     */
    public final void requestWeather(final ArrayList<MyCityInfo> actualCities, final boolean showNow) {
        // Each request gets its own callback instance, so weatherList and todayWeather start fresh
        // per request.
        ResponseCallback responseCallback = new CityWeatherCallback() {

            @Override
            public void onSuccess(Object result) {
                // Only a JSONArray reply is handled; any other result type is dropped.
                if (!(result instanceof JSONArray)) {
                    return;
                }
                JSONArray weatherArray = (JSONArray) result;
                int length = weatherArray.length();
                // Entries that fail to parse or parse to null are skipped; with showNow false each
                // parsed entry overwrites todayWeather, so the last one is kept.
                for (int i = 0; i < length; i++) {
                    try {
                        DayWeatherInfo info = JsonUtils.fromJson(weatherArray.get(i).toString(), DayWeatherInfo.class);
                        if (info != null) {
                            // 城市列表保存全部，定位城市只保存一条
                            if (showNow) {
                                weatherList.add(info);
                            } else {
                                todayWeather = info;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                // Posting to the main looper runs CityWeatherUpdater's view work on the UI thread
                // whichever thread delivered the reply.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new CityWeatherUpdater(this, showNow));
            }

            // Failures produce no retry, message or view update.
            @Override
            public void onFailure(String code, String message, String data) {
            }
        };
        if (actualCities != null && actualCities.size() != 0) {
            String params = null;
            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i < actualCities.size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("lat", "" + actualCities.get(i).getLat());
                    object.put("lng", "" + actualCities.get(i).getLon());
                    object.put("location", actualCities.get(i).getCity() + actualCities.get(i).getDistrict());
                    array.put(object);
                }
                params = array.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The JSON goes out as a text/plain UTF-8 body, and the reply is handed to the
            // callback built above.
            RequestBody body = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), params);
            ServerApi.enqueueRaw(WeatherApiClient.api().fetchRealCity(body), responseCallback);
        }
    }

    /**
     * The reply of requestWeather: every city's weather, or the location city's only.
     */
    public abstract class CityWeatherCallback implements ResponseCallback {
        /**
         * Lets code that holds only the callback, such as CityWeatherUpdater, reach the enclosing
         * fragment.
         */
        public final AddCityListFragment fragment = AddCityListFragment.this;
        /**
         * Filled only when showNow is true, one entry per parsed item in reply order.
         */
        public ArrayList<DayWeatherInfo> weatherList = new ArrayList<>();
        /**
         * Set only when showNow is false; stays null if no entry parsed.
         */
        public DayWeatherInfo todayWeather = null;
    }

    public final void startLocation() {
        final Context context = requireContext();

        // When GPS is off, a ConfirmDialog offers the location settings screen. The method does
        // not wait for the answer and goes on to start location anyway.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        //判断定位是否开启
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //定位未开启。
            new ConfirmDialog(context, "打开定位开关以获取位置信息。", new ConfirmDialog.ConfirmDialogCallback() {
                @Override
                public void onConfirm() {
                    // 跳转到gps设置界面
                    startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                }

                @Override
                public void onCancel() {
                }
            });
        }

        if (locating) {
            return;
        }

        // The locating flag is set before the client starts, so a call that arrives during startup
        // already returns early.
        locating = true;
        locationPending = false;
        // The returned client is kept so onDestroy can stop it; the listener gets this fragment to
        // report results to.
        locationClient = WeatherUtils.startLocation(new AddCityFragmentLocationListener(this));
    }

    /**
     * Located entries go to locationCity, and the last one wins if several are flagged; the rest
     * fill the adapter in saved order. A null list skips the adapter and the weather request but
     * still updates the located row from the current locationCity.
     */
    public final void setCityList(ArrayList<MyCityInfo> cityList) {
        ArrayList<MyCityInfo> actualCities = new ArrayList<>();
        if (cityList != null) {
            int showNowIndex = -1;

            for (int i = 0, size = cityList.size(); i < size; i++) {
                MyCityInfo cityInfo = cityList.get(i);
                if (cityInfo.isLocation()) {
                    locationCity = cityInfo;
                } else {
                    if (showNowIndex < 0) {
                        showNowIndex = i;
                    }
                    actualCities.add(cityInfo);
                }
            }

            Log.v("mTAG", " => 设置城市列表适配器");
            // Old rows and their cached weather are cleared and announced as removed before new
            // rows are inserted, so the RecyclerView's counts stay consistent.
            final int cityListSize = adapter.cities.size();
            if (cityListSize > 0) {
                adapter.cities.clear();
                adapter.dayWeathers.clear();
                adapter.notifyItemRangeRemoved(0, cityListSize);
            }

            final int actualSize = actualCities.size();
            if (actualSize > 0) {
                adapter.cities.addAll(actualCities);
                adapter.cities.trimToSize();
                adapter.notifyItemRangeInserted(0, actualSize);
            }

            // A selection past the new row count is reset; e.g. a selection of 4 with 3 new rows
            // becomes -1.
            if (adapter.selectedPosition >= actualSize) {
                adapter.selectedPosition = -1;
            }

            // showNow true makes the reply fill weatherList for every listed city.
            requestWeather(actualCities, true);
        }

        if (locationCity == null) {
            // 没有定位城市
            binding.locationCityLayout.setVisibility(View.GONE);
            binding.addLocationCity.setVisibility(View.VISIBLE);
        } else {
            binding.locationCityLayout.setVisibility(View.VISIBLE);
            binding.addLocationCity.setVisibility(View.GONE);

            binding.locationCityName.setText(locationCity.getAddressName());

            // 天气
            binding.locationCityLayout.setSelected(true);
            // The located row's weather is fetched in a separate request from the list's.
            refreshLocationWeather();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddCityListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the client kept by startLocation; it is null when location never started.
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes other than these two only reach super. Both branches re-check the actual grant
        // state instead of reading grantResults.
        if (requestCode == locationRequestCode) {
            if (hasLocationPermission()) {
                startLocation();
            } else {
                JsonUtils.showToast(getActivity(), "请打开应用定位权限！");
            }
        } else if (requestCode == mapRequestCode) {
            if (hasLocationPermission()) {
                startActivity(new Intent(getActivity(), MapChooseAddressActivity.class));
            } else {
                JsonUtils.showToast(getActivity(), "请打开应用定位权限！");
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter exists only from here on; setCityList and the other methods that use adapter
        // or binding must not run earlier.
        adapter = new CityListAdapter(requireContext());
        binding.cityList.setAdapter(adapter);
        // With no item animator, the range removal and insertion in setCityList redraw without
        // animation.
        binding.cityList.setItemAnimator(null);

        binding.locationButton.setOnClickListener(new LocationButtonClickListener(this));
        binding.searchCity.setOnClickListener(new SearchCityClickListener(this));
        binding.addCity.setOnClickListener(new AddCityClickListener(this));
        binding.editMode.setOnClickListener(new EditModeToggleClickListener(this));

        adapter.listener = new CityListItemListener(this);
        binding.cityItem.setOnClickListener(new CityListItemClickListener(this));

        // One listener instance serves both the permission button and the add-location-city
        // button.
        CityLocationPermissionClickListener permissionClickListener = new CityLocationPermissionClickListener(this);
        binding.locationPermission.setOnClickListener(permissionClickListener);
        binding.addLocationCity.setOnClickListener(permissionClickListener);

        binding.locate.setOnClickListener(new LocateClickListener(this));
        binding.locationCityLayout.setOnClickListener(new CityListRefreshClickListener(this));

        // 读取城市列表
        Context context = getContext();
        // Loading the saved list last means the adapter and every listener exist before
        // setCityList touches them.
        if (context != null) {
            setCityList(AppPrefs.getMyCityList(context));
        }
    }
}
