/*
 * Notifies HomeDaysWeatherTableAdapter that rows were inserted at the top when it runs, with the
 * count capped at five.
 */
package app.pelmevan;

import com.solvetix.qing.adapter.HomeDaysWeatherTableAdapter;

public final class DaysTableInsertRunnable implements Runnable{
    public final HomeDaysWeatherTableAdapter adapter;
    public final int count;

    public DaysTableInsertRunnable(HomeDaysWeatherTableAdapter adapter,int count) {
        this.adapter = adapter;
        this.count = count;
    }

    @Override
    public final void run() {
        // The cap limits the inserted range: a count of 7 announces rows 0 to 4, and a count of 3
        // announces rows 0 to 2.
        adapter.notifyItemRangeInserted(0,Math.min(count,5));
    }
}
