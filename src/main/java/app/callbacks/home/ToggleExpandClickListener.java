/*
 * Switches the days table between its first five days and the full list. Only the rows beyond the
 * fifth are reported to the RecyclerView, and the fragment's toggle control is updated afterwards.
 * A null adapter makes the click do nothing.
 */
package app.callbacks.home;

import android.view.View;

import com.solvetix.qing.adapter.HomeDaysWeatherTableAdapter;
import com.solvetix.qing.ui.home.HomeDaysWeatherFragment;

/** Listener: expand/collapse days list */
public final class ToggleExpandClickListener implements View.OnClickListener {
    public final HomeDaysWeatherFragment fragment;

    public ToggleExpandClickListener(HomeDaysWeatherFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onClick(View v) {
        HomeDaysWeatherTableAdapter adapter = fragment.tableAdapter;
        if (adapter != null) {
            // toggle limitToFiveDays and notify RecyclerView
            adapter.limitToFiveDays = !adapter.limitToFiveDays;
            int totalDays = adapter.days.size();
            // Example: with 8 days cnt is 3, so rows 5 to 7 are removed or inserted. With 5 or
            // fewer days nothing is notified, but the toggle state still updates.
            int cnt = totalDays - 5;
            if (cnt > 0) {
                if (adapter.limitToFiveDays) {
                    adapter.notifyItemRangeRemoved(5, cnt);
                } else {
                    adapter.notifyItemRangeInserted(5, cnt);
                }
            }
            fragment.updateToggleState(fragment.tableAdapter.limitToFiveDays);
        }
    }
}
