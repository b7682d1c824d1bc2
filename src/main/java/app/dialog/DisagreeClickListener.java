package app.dialog;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

public class DisagreeClickListener implements View.OnClickListener{

   public final PrivacyDialog o;

   public DisagreeClickListener(PrivacyDialog o){
      this.o = o;
   }
   @Override
   public void onClick(View v) {
      if (o.context != null) MobclickAgent.onEventObject(o.context, "00005", null);
      // rejectPolicy must run before System.exit(0), which ends the process.
      o.callback.rejectPolicy();
      System.exit(0);
      o.dialog.dismiss();
   }
}
