/*
 * Opens the phone dialer with the configured contact number already filled in when the call row of
 * PhonePopup is tapped, after posting a click event on EventBus.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.core.AppPrefs;

import com.solvetix.qing.bean.EB_ClickEvent;

import org.greenrobot.eventbus.EventBus;

public class DialPhoneClickListener implements View.OnClickListener{

   public final PhonePopup popup;

   public DialPhoneClickListener(PhonePopup popup){
      this.popup=popup;
   }
   @Override
   public void onClick(View v) {
      EventBus.getDefault().post(new EB_ClickEvent(true));
      // ACTION_DIAL only fills in the dialer and does not place the call, so no call permission is
      // needed.
      Intent intent = new Intent(Intent.ACTION_DIAL);
      intent.setData(Uri.parse("tel:" + AppPrefs.getAppConfig(popup.context).getPhoneNumber() + ""));
      popup.context.startActivity(intent);
   }
}
