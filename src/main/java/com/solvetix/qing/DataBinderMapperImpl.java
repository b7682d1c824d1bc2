/*
 * Maps Android layout resource ids and root-view tag strings to the data-binding classes for the
 * 28 layouts listed here. A resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into
 * a local number from 1 to 28, and that number picks a switch case. In that case the root view's
 * tag must equal the expected "layout/<name>_0" string before the matching binding class is
 * constructed. The reverse direction, from tag string to resource id, goes through
 * InnerLayoutIdLookup, and InnerBrLookup turns binding-variable ids 0 to 18 into their names. All
 * three tables are filled in static initializers, so they are complete before any method of the
 * class can run.
 */
package com.solvetix.qing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvetix.qing.databinding.ActivityAboutUsBindingImpl;
import com.solvetix.qing.databinding.ActivityAddCityBindingImpl;
import com.solvetix.qing.databinding.ActivityAirQualityRankBindingImpl;
import com.solvetix.qing.databinding.ActivityChooseCityBindingImpl;
import com.solvetix.qing.databinding.ActivityDaysWeatherDetailsBindingImpl;
import com.solvetix.qing.databinding.ActivityLifeServiceDetailsBindingImpl;
import com.solvetix.qing.databinding.ActivityMainBindingImpl;
import com.solvetix.qing.databinding.ActivityMapChooseAddressBindingImpl;
import com.solvetix.qing.databinding.ActivityPhotoChooseBindingImpl;
import com.solvetix.qing.databinding.ActivityRealTimeDetailsBindingImpl;
import com.solvetix.qing.databinding.ActivitySearchCityBindingImpl;
import com.solvetix.qing.databinding.ActivitySuggestionBindingImpl;
import com.solvetix.qing.databinding.DialogLocationPermissionTipBindingImpl;
import com.solvetix.qing.databinding.FragmentAddCityListBindingImpl;
import com.solvetix.qing.databinding.FragmentAirQualityBindingImpl;
import com.solvetix.qing.databinding.FragmentDaysWeatherBindingImpl;
import com.solvetix.qing.databinding.FragmentDaysWeatherChildBindingImpl;
import com.solvetix.qing.databinding.FragmentDaysWeatherDetailsChildBindingImpl;
import com.solvetix.qing.databinding.FragmentHomeBindingImpl;
import com.solvetix.qing.databinding.FragmentHomeChildBindingImpl;
import com.solvetix.qing.databinding.FragmentHomeDaysWeatherBindingImpl;
import com.solvetix.qing.databinding.FragmentLifeServiceDetailsChildBindingImpl;
import com.solvetix.qing.databinding.FragmentMineBindingImpl;
import com.solvetix.qing.databinding.FragmentSettingBindingImpl;
import com.solvetix.qing.databinding.ListitemCityInfoBindingImpl;
import com.solvetix.qing.databinding.ListitemHomeDaysWeatherTableBindingImpl;
import com.solvetix.qing.databinding.ListitemHomeHoursWeatherBindingImpl;
import com.solvetix.qing.databinding.TestActivityTestBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here reads only static, never-modified tables after class initialization, so the
 * instance carries no state of its own and any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as "not a layout of this mapper". Each constant must stay
   * unique and appear both in one put of the static block and in one switch case, or the layout
   * silently falls through to a null result.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADDCITY = 2;

  private static final int LAYOUT_ACTIVITYAIRQUALITYRANK = 3;

  private static final int LAYOUT_ACTIVITYCHOOSECITY = 4;

  private static final int LAYOUT_ACTIVITYDAYSWEATHERDETAILS = 5;

  private static final int LAYOUT_ACTIVITYLIFESERVICEDETAILS = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMAPCHOOSEADDRESS = 8;

  private static final int LAYOUT_ACTIVITYPHOTOCHOOSE = 9;

  private static final int LAYOUT_ACTIVITYREALTIMEDETAILS = 10;

  private static final int LAYOUT_ACTIVITYSEARCHCITY = 11;

  private static final int LAYOUT_ACTIVITYSUGGESTION = 12;

  private static final int LAYOUT_DIALOGLOCATIONPERMISSIONTIP = 13;

  private static final int LAYOUT_FRAGMENTADDCITYLIST = 14;

  private static final int LAYOUT_FRAGMENTAIRQUALITY = 15;

  private static final int LAYOUT_FRAGMENTDAYSWEATHER = 16;

  private static final int LAYOUT_FRAGMENTDAYSWEATHERCHILD = 17;

  private static final int LAYOUT_FRAGMENTDAYSWEATHERDETAILSCHILD = 18;

  private static final int LAYOUT_FRAGMENTHOME = 19;

  private static final int LAYOUT_FRAGMENTHOMECHILD = 20;

  private static final int LAYOUT_FRAGMENTHOMEDAYSWEATHER = 21;

  private static final int LAYOUT_FRAGMENTLIFESERVICEDETAILSCHILD = 22;

  private static final int LAYOUT_FRAGMENTMINE = 23;

  private static final int LAYOUT_FRAGMENTSETTING = 24;

  private static final int LAYOUT_LISTITEMCITYINFO = 25;

  private static final int LAYOUT_LISTITEMHOMEDAYSWEATHERTABLE = 26;

  private static final int LAYOUT_LISTITEMHOMEHOURSWEATHER = 27;

  private static final int LAYOUT_TESTACTIVITYTEST = 28;

  /**
   * Keyed by R.layout resource id, valued by the local number 1 to 28; the initial capacity of 28
   * equals the number of entries put below, so no growth is needed while filling it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // The order of these puts does not matter for lookups, but the pairing does: a layout id
    // paired with the wrong constant would reach a case whose tag check fails and throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_city, LAYOUT_ACTIVITYADDCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_air_quality_rank, LAYOUT_ACTIVITYAIRQUALITYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_city, LAYOUT_ACTIVITYCHOOSECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_days_weather_details, LAYOUT_ACTIVITYDAYSWEATHERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_life_service_details, LAYOUT_ACTIVITYLIFESERVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_choose_address, LAYOUT_ACTIVITYMAPCHOOSEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_choose, LAYOUT_ACTIVITYPHOTOCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_time_details, LAYOUT_ACTIVITYREALTIMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_city, LAYOUT_ACTIVITYSEARCHCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggestion, LAYOUT_ACTIVITYSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_location_permission_tip, LAYOUT_DIALOGLOCATIONPERMISSIONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_city_list, LAYOUT_FRAGMENTADDCITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_air_quality, LAYOUT_FRAGMENTAIRQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_days_weather, LAYOUT_FRAGMENTDAYSWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_days_weather_child, LAYOUT_FRAGMENTDAYSWEATHERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_days_weather_details_child, LAYOUT_FRAGMENTDAYSWEATHERDETAILSCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_child, LAYOUT_FRAGMENTHOMECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_days_weather, LAYOUT_FRAGMENTHOMEDAYSWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_life_service_details_child, LAYOUT_FRAGMENTLIFESERVICEDETAILSCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_city_info, LAYOUT_LISTITEMCITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_home_days_weather_table, LAYOUT_LISTITEMHOMEDAYSWEATHERTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_home_hours_weather, LAYOUT_LISTITEMHOMEHOURSWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_activity_test, LAYOUT_TESTACTIVITYTEST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that was never put in the table yields 0 here rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip everything below and end at the final return null, so the caller sees
    // null instead of an error for ids this mapper does not own.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of foreign layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails loudly with this exception instead of
      // returning null, which separates a broken view from an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Calling equals on the literal rather than on the tag means a tag of any type is
          // accepted as input; a non-String tag simply fails the comparison and leads to the
          // IllegalArgumentException below.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message names the layout and includes the tag actually found, so a mismatched or
          // stale tag can be identified from the exception alone.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCITY: {
          if ("layout/activity_add_city_0".equals(tag)) {
            return new ActivityAddCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIRQUALITYRANK: {
          if ("layout/activity_air_quality_rank_0".equals(tag)) {
            return new ActivityAirQualityRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_air_quality_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSECITY: {
          if ("layout/activity_choose_city_0".equals(tag)) {
            return new ActivityChooseCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAYSWEATHERDETAILS: {
          if ("layout/activity_days_weather_details_0".equals(tag)) {
            return new ActivityDaysWeatherDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_days_weather_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIFESERVICEDETAILS: {
          if ("layout/activity_life_service_details_0".equals(tag)) {
            return new ActivityLifeServiceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_life_service_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPCHOOSEADDRESS: {
          if ("layout/activity_map_choose_address_0".equals(tag)) {
            return new ActivityMapChooseAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_choose_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOCHOOSE: {
          if ("layout/activity_photo_choose_0".equals(tag)) {
            return new ActivityPhotoChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALTIMEDETAILS: {
          if ("layout/activity_real_time_details_0".equals(tag)) {
            return new ActivityRealTimeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_time_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCITY: {
          if ("layout/activity_search_city_0".equals(tag)) {
            return new ActivitySearchCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTION: {
          if ("layout/activity_suggestion_0".equals(tag)) {
            return new ActivitySuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCATIONPERMISSIONTIP: {
          if ("layout/dialog_location_permission_tip_0".equals(tag)) {
            return new DialogLocationPermissionTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_location_permission_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCITYLIST: {
          if ("layout/fragment_add_city_list_0".equals(tag)) {
            return new FragmentAddCityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_city_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIRQUALITY: {
          if ("layout/fragment_air_quality_0".equals(tag)) {
            return new FragmentAirQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_air_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAYSWEATHER: {
          if ("layout/fragment_days_weather_0".equals(tag)) {
            return new FragmentDaysWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_days_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAYSWEATHERCHILD: {
          if ("layout/fragment_days_weather_child_0".equals(tag)) {
            return new FragmentDaysWeatherChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_days_weather_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAYSWEATHERDETAILSCHILD: {
          if ("layout/fragment_days_weather_details_child_0".equals(tag)) {
            return new FragmentDaysWeatherDetailsChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_days_weather_details_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECHILD: {
          if ("layout/fragment_home_child_0".equals(tag)) {
            return new FragmentHomeChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEDAYSWEATHER: {
          if ("layout/fragment_home_days_weather_0".equals(tag)) {
            return new FragmentHomeDaysWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_days_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIFESERVICEDETAILSCHILD: {
          if ("layout/fragment_life_service_details_child_0".equals(tag)) {
            return new FragmentLifeServiceDetailsChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_life_service_details_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCITYINFO: {
          if ("layout/listitem_city_info_0".equals(tag)) {
            return new ListitemCityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_city_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHOMEDAYSWEATHERTABLE: {
          if ("layout/listitem_home_days_weather_table_0".equals(tag)) {
            return new ListitemHomeDaysWeatherTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_home_days_weather_table is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHOMEHOURSWEATHER: {
          if ("layout/listitem_home_hours_weather_0".equals(tag)) {
            return new ListitemHomeHoursWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_home_hours_weather is invalid. Received: " + tag);
        }
        // The last case follows the same pattern as every case above it; adding a layout requires
        // a new constant, a new put in the lookup table and a new case with its exact tag string.
        case  LAYOUT_TESTACTIVITYTEST: {
          if ("layout/test_activity_test_0".equals(tag)) {
            return new TestActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_activity_test is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown, because every case in the switch either returns
    // a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup so that the views[0] access below cannot fail on a null or empty
    // array; both cases return null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so the same ids are recognized and unknown
    // ones again yield 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view variant, a recognized layout whose first view has no tag throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a recognized layout with a tagged first view control still
      // reaches the null return below; the only visible effect of this path for known layouts is
      // the null-tag exception above.
      switch(localizedLayoutId) {
      }
    }
    // Every path through this method that does not throw returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag would be a valid HashMap key, so it is rejected explicitly and mapped to 0 like
    // any unknown tag.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a missing key gives null here rather than 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is done only after the null check; unboxing a null Integer directly would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper of the androidx data-binding library is listed as one dependency of
    // this mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A mapper from a separate module is listed as the second dependency.
    result.add(new com.svkj.basemvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variables by their numeric id; the ids run densely from 0 to 18,
   * matching the capacity of 19.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Id 0 is reserved for "_all", and the view-model names follow at ids 1 to 18 in
      // alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "addCityViewModel");
      sKeys.put(2, "airQualityRankViewModel");
      sKeys.put(3, "airQualityViewModel");
      sKeys.put(4, "chooseCityViewModel");
      sKeys.put(5, "daysWeatherChildViewModel");
      sKeys.put(6, "daysWeatherDetailsChildViewModel");
      sKeys.put(7, "daysWeatherViewModel");
      sKeys.put(8, "homeFragmentChildViewModel");
      sKeys.put(9, "homeFragmentViewModel");
      sKeys.put(10, "lifeServiceDetailsChildViewModel");
      sKeys.put(11, "lifeServiceDetailsViewModel");
      sKeys.put(12, "mainActivityViewModel");
      sKeys.put(13, "mapChooseAddressViewModel");
      sKeys.put(14, "mineFragmentViewModel");
      sKeys.put(15, "realTimeWeatherDetailsViewModel");
      sKeys.put(16, "searchCityViewModel");
      sKeys.put(17, "settingViewModel");
      sKeys.put(18, "suggestionViewModel");
    }
  }

  /**
   * The reverse of the layout table in getDataBinder: from the exact tag string a root view
   * carries to its R.layout id.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 28 up to a table of 32, so with the default load
     * factor of 0.75 the table resizes once after the 24th of the 28 puts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each key must match, character for character, the string that the corresponding case in
      // getDataBinder compares with the tag. Round trip: getLayoutId("layout/fragment_home_0")
      // gives R.layout.fragment_home, which getDataBinder maps to 19 and accepts with that same
      // tag.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_add_city_0", R.layout.activity_add_city);
      sKeys.put("layout/activity_air_quality_rank_0", R.layout.activity_air_quality_rank);
      sKeys.put("layout/activity_choose_city_0", R.layout.activity_choose_city);
      sKeys.put("layout/activity_days_weather_details_0", R.layout.activity_days_weather_details);
      sKeys.put("layout/activity_life_service_details_0", R.layout.activity_life_service_details);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_map_choose_address_0", R.layout.activity_map_choose_address);
      sKeys.put("layout/activity_photo_choose_0", R.layout.activity_photo_choose);
      sKeys.put("layout/activity_real_time_details_0", R.layout.activity_real_time_details);
      sKeys.put("layout/activity_search_city_0", R.layout.activity_search_city);
      sKeys.put("layout/activity_suggestion_0", R.layout.activity_suggestion);
      sKeys.put("layout/dialog_location_permission_tip_0", R.layout.dialog_location_permission_tip);
      sKeys.put("layout/fragment_add_city_list_0", R.layout.fragment_add_city_list);
      sKeys.put("layout/fragment_air_quality_0", R.layout.fragment_air_quality);
      sKeys.put("layout/fragment_days_weather_0", R.layout.fragment_days_weather);
      sKeys.put("layout/fragment_days_weather_child_0", R.layout.fragment_days_weather_child);
      sKeys.put("layout/fragment_days_weather_details_child_0", R.layout.fragment_days_weather_details_child);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_child_0", R.layout.fragment_home_child);
      sKeys.put("layout/fragment_home_days_weather_0", R.layout.fragment_home_days_weather);
      sKeys.put("layout/fragment_life_service_details_child_0", R.layout.fragment_life_service_details_child);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/listitem_city_info_0", R.layout.listitem_city_info);
      sKeys.put("layout/listitem_home_days_weather_table_0", R.layout.listitem_home_days_weather_table);
      sKeys.put("layout/listitem_home_hours_weather_0", R.layout.listitem_home_hours_weather);
      sKeys.put("layout/test_activity_test_0", R.layout.test_activity_test);
    }
  }
}
