package app.callbacks.home;

import android.view.View;

import app.weather.callback.CityView;
import com.solvetix.qing.ui.home.HomeFragment;

public final class HomeActionClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public HomeActionClickListener(HomeFragment fragmentParam) {
        this.fragment = fragmentParam;
    }

    @Override
    public final void onClick(View unused) {
        // With no host callback set, the click does nothing. Otherwise it opens the city drawer.
        CityView hostCallback = fragment.hostCallback;
        if (hostCallback != null) {
            hostCallback.openCityDrawer();
        }
    }
}
