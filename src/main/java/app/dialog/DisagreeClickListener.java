/*
 * Handles the refuse button of PrivacyDialog: it logs an analytics event when a context is
 * present, calls the callback's rejectPolicy, then ends the process with System.exit(0).
 */
package app.dialog;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

public class DisagreeClickListener implements View.OnClickListener{

   public final PrivacyDialog privacyDialog;

   public DisagreeClickListener(PrivacyDialog privacyDialog){
      this.privacyDialog = privacyDialog;
   }
   @Override
   public void onClick(View v) {
      if (privacyDialog.context != null) MobclickAgent.onEventObject(privacyDialog.context, "00005", null);
      // rejectPolicy runs right before the process exits, so any work it starts has to finish
      // synchronously.
      privacyDialog.callback.rejectPolicy();
      System.exit(0);
      privacyDialog.dialog.dismiss();
   }
}
