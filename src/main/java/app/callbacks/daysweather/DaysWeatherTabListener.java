/*
 * Styles the custom tab views of the day-weather tab strip and drives the pager. A selected tab
 * takes selectedColor, shows its indicator and moves the pager to its position. An unselected tab
 * goes back to white text with its indicator hidden.
 */
package app.callbacks.daysweather;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.solvetix.qing.R;
import com.solvetix.qing.ui.daysweather.DaysWeatherFragment;

public class DaysWeatherTabListener implements TabLayout.OnTabSelectedListener {
    public final int selectedColor;
    public final int weekendColor;
    public final DaysWeatherFragment fragment;

    public DaysWeatherTabListener(DaysWeatherFragment fragment) {
        this.fragment = fragment;
        // parseColor accepts both #RRGGBB and #AARRGGBB; the weekend color gives an explicit
        // opaque alpha.
        selectedColor = Color.parseColor("#32A3FF");
        weekendColor = Color.parseColor("#FFFAB300");
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Every tab needs a custom view that contains tv_day, tv_date and tab_indicator, or these
        // lookups fail.
        TextView t1 = tab.getCustomView().findViewById(R.id.tv_day);
        TextView t2 = tab.getCustomView().findViewById(R.id.tv_date);
        View indicator = tab.getCustomView().findViewById(R.id.tab_indicator);

        t1.setTextColor(selectedColor);
        t2.setTextColor(selectedColor);
        indicator.setVisibility(View.VISIBLE);

        // Together with the page listener's tab selection, this keeps the tab strip and the pager
        // showing the same day whichever one the user touches.
        fragment.binding.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView t1 = tab.getCustomView().findViewById(R.id.tv_day);
        TextView t2 = tab.getCustomView().findViewById(R.id.tv_date);
        View indicator = tab.getCustomView().findViewById(R.id.tab_indicator);

        String text = t1.getText().toString();
        // Only the Saturday and Sunday day labels, matched by exact text, get weekendColor on
        // deselection; every other label and every date goes white.
        t1.setTextColor(("周六".equals(text) || "周日".equals(text)) ? weekendColor : Color.WHITE);
        t2.setTextColor(Color.WHITE);
        indicator.setVisibility(View.GONE);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
