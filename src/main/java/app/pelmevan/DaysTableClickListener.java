/*
 * Forwards taps on a day row of HomeDaysWeatherTableAdapter to the owner's onDayClick with the
 * row's adapter position. Taps are ignored when the adapter has no listener or the position falls
 * outside the days list.
 */
package app.pelmevan;

import android.view.View;

import app.callbacks.home.DaysWeatherTableCallbackImpl;

import com.solvetix.qing.adapter.HomeDaysWeatherTableAdapter;

public final class DaysTableClickListener implements View.OnClickListener {
    public final HomeDaysWeatherTableAdapter adapter;
    public final HomeDaysWeatherTableAdapter.DaysViewHolder holder;

    public DaysTableClickListener(HomeDaysWeatherTableAdapter adapter,HomeDaysWeatherTableAdapter.DaysViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener!=null){
            int p = holder.getAdapterPosition();
            // Invalid positions are dropped, such as the -1 reported during removal. The next
            // line's cast requires the listener to be a DaysWeatherTableCallbackImpl.
            if (p < 0 || p >= adapter.days.size()) return;
            ((DaysWeatherTableCallbackImpl) adapter.listener).owner.onDayClick(p);
        }
    }
}
