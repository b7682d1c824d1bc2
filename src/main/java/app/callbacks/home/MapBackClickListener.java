/*
 * Makes a click on its view act like the system back key by calling the held activity's
 * onBackPressed.
 */
package app.callbacks.home;

import android.view.View;

import com.solvetix.qing.ui.home.MapChooseAddressActivity;

public final class MapBackClickListener implements View.OnClickListener {
    public final MapChooseAddressActivity activity;

    public MapBackClickListener(MapChooseAddressActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View unused) {
        this.activity.onBackPressed();
    }
}
