/*
 * Handles the server's guess of the device location during splash startup. A successful reply is
 * copied into a MyCityInfo marked as located and saved as the user's city, then the server config
 * is fetched; a failure goes straight to the config fetch.
 */
package app.callbacks;

import android.text.TextUtils;

import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.bean.ServerLocationInfo;
import com.solvetix.qing.ui.HomeSplashActivity;

import app.net.request.ResponseCallback;

public class ServerLocationCallback  implements ResponseCallback {

    public final HomeSplashActivity activity;

    public ServerLocationCallback(HomeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String msg, String err) {
        //拿服务器的城市失败了
        activity.fetchServerConfig();
    }

    @Override
    public void onSuccess(Object result) {
        ServerLocationInfo serverLocationInfo = (ServerLocationInfo)result;
        // With a null result nothing is saved and fetchServerConfig is not called from here.
        if (serverLocationInfo != null) {
            MyCityInfo myCityInfo = new MyCityInfo();
            myCityInfo.setDistrict(serverLocationInfo.getDistrict());
            myCityInfo.setProvince(serverLocationInfo.getProvince());
            myCityInfo.setCity(serverLocationInfo.getCity());
            // The city name also serves as the display name, so an empty city triggers the
            // fallback below.
            myCityInfo.setAddressName(serverLocationInfo.getCity());
            myCityInfo.setLocation(true);
            myCityInfo.setLon(serverLocationInfo.getLng());
            myCityInfo.setLat(serverLocationInfo.getLat());
            // Fallback when the server gave no city: province, city and name become Beijing with
            // fixed coordinates, while the district from the reply and the located flag stay.
            if (TextUtils.isEmpty(myCityInfo.getAddressName())) {
                myCityInfo.setAddressName("北京");
                myCityInfo.setProvince("北京");
                myCityInfo.setCity("北京");
                myCityInfo.setLat(39.910924);
                myCityInfo.setLon(116.413387);
            }
            app.core.AppPrefs.saveMyCity(activity, myCityInfo);
            activity.fetchServerConfig();
        }
    }
}
