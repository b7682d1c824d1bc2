package app.dialog;

import android.view.View;

import com.solvetix.qing.bean.EB_ClickEvent;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class AgreeClickListener implements View.OnClickListener{

   public final PrivacyDialog o;

   public AgreeClickListener(PrivacyDialog o){
      this.o=o;
   }
   @Override
   public void onClick(View v) {
      EventBus.getDefault().post(new EB_ClickEvent(true));
      // The analytics event is sent only when a context is present.
      if (o.context != null) MobclickAgent.onEventObject(o.context, "00004", null);
      if (o.checkBox.isSelected()) {
         o.callback.agreePolicy();
      } else {
         o.callback.agreePolicy();
      }
      // The dialog is dismissed only after agreePolicy returns. If the callback throws, the dialog
      // stays up.
      o.dialog.dismiss();
   }
}
