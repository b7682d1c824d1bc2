/*
 * Handles the close icon of PhonePopup: it posts a click event and dismisses the popup window,
 * which in turn fires PopupDismissListener to restore the screen's opacity.
 */
package app.dialog;

import android.view.View;

import com.solvetix.qing.bean.EB_ClickEvent;

import org.greenrobot.eventbus.EventBus;

public class PopupDismissClickListener implements View.OnClickListener{

   public final PhonePopup popup;

   public PopupDismissClickListener(PhonePopup popup){
      this.popup = popup;
   }
   @Override
   public void onClick(View v) {
      EventBus.getDefault().post(new EB_ClickEvent(true));
      popup.popupWindow.dismiss();
   }
}
