/*
 * Linear layout manager for the days list that also keeps a reference to the
 * HomeDaysWeatherFragment it was made for.
 */
package app.callbacks.home;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvetix.qing.ui.home.HomeDaysWeatherFragment;

/**
 * The layout manager of the days list, which sits in the page's scroll view and takes the height
 * of its rows.
 */
public class WrapContentLayoutManager extends LinearLayoutManager {
    public final HomeDaysWeatherFragment fragment;

    public WrapContentLayoutManager(HomeDaysWeatherFragment fragment, Context context, int orientation, boolean reverseLayout) {
        // Orientation and reverse order are passed unchanged to LinearLayoutManager.
        super(context, orientation, reverseLayout);
        this.fragment = fragment;
    }
}
