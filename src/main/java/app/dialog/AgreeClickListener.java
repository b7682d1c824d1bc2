/*
 * Handles taps on the agree button of PrivacyDialog: it posts an EB_ClickEvent(true) on the
 * default EventBus, logs an analytics event through MobclickAgent when the dialog has a context,
 * calls the callback's agreePolicy, then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import com.solvetix.qing.bean.EB_ClickEvent;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class AgreeClickListener implements View.OnClickListener{

   public final PrivacyDialog privacyDialog;

   public AgreeClickListener(PrivacyDialog privacyDialog){
      this.privacyDialog=privacyDialog;
   }
   @Override
   public void onClick(View v) {
      EventBus.getDefault().post(new EB_ClickEvent(true));
      if (privacyDialog.context != null) MobclickAgent.onEventObject(privacyDialog.context, "00004", null);
      if (privacyDialog.checkBox.isSelected()) {
         privacyDialog.callback.agreePolicy();
      } else {
         privacyDialog.callback.agreePolicy();
      }
      // Dismissal comes after the callback, so agreePolicy runs while the dialog is still on
      // screen.
      privacyDialog.dialog.dismiss();
   }
}
