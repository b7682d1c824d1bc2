/*
 * Styles the custom tab views of the days-detail tab strip. The selected tab shows its indicator
 * and draws both labels in fake bold; an unselected tab hides the indicator and clears the bold.
 * It does not move any pager.
 */
package app.callbacks.home;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.solvetix.qing.R;
import com.solvetix.qing.ui.home.DaysWeatherDetailsActivity;

public class DaysDetailsTabListener implements TabLayout.OnTabSelectedListener {

    public DaysDetailsTabListener(DaysWeatherDetailsActivity activity) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each tab's custom view must hold tv_day, tv_date and tab_indicator; a tab without a
        // custom view fails here.
        TextView t1 = tab.getCustomView().findViewById(R.id.tv_day);
        TextView t2 = tab.getCustomView().findViewById(R.id.tv_date);
        tab.getCustomView().findViewById(R.id.tab_indicator).setVisibility(View.VISIBLE);

        t1.getPaint().setFakeBoldText(true);
        t2.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView t1 = tab.getCustomView().findViewById(R.id.tv_day);
        TextView t2 = tab.getCustomView().findViewById(R.id.tv_date);
        tab.getCustomView().findViewById(R.id.tab_indicator).setVisibility(View.GONE);

        t1.getPaint().setFakeBoldText(false);
        t2.getPaint().setFakeBoldText(false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
