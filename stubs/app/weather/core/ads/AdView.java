// Stand-in for the ad service's banner slot (an ad service, not rebuilt here): it shows no ad and
// leaves its container empty.
package app.weather.core.ads;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdView {

    public AdView(Activity activity) {
    }

    /** Would load the banner of slot posId into container; no ad is had, so nothing shows. */
    public void show(FrameLayout container, String posId) {
    }

    public void destroy() {
    }
}
