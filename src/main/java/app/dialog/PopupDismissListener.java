/*
 * Runs on every dismissal of PhonePopup's window and sets the host activity's window alpha back to
 * 1, undoing the 0.5 dimming applied when the popup opened. The popup's context must be an
 * Activity for the cast to succeed.
 */
package app.dialog;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener{

   public final PhonePopup popup;

   public PopupDismissListener(PhonePopup popup){
      this.popup = popup;
   }

   @Override
   public void onDismiss() {
      Activity activity = (Activity) popup.context;
      Window window = activity.getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      params.alpha = 1f;
      window.setAttributes(params);
   }
}
