package app.callbacks.home;

import android.view.LayoutInflater;
import android.widget.PopupWindow;

import com.solvetix.qing.databinding.DialogLocationPermissionTipBinding;
import com.solvetix.qing.ui.home.AddCityActivity;
import app.dialog.LocationTipHolder;

public final class LocationTipRunnable implements Runnable {
   public final AddCityActivity activity;

   @Override
   public final void run() {
      // Does nothing until the activity has created a tip holder.
      LocationTipHolder tipHolder = this.activity.permissionTipPopup;
      if (tipHolder != null) {
         // The popup is created on first show and reused afterwards
         if (tipHolder.popupWindow == null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The popup is not
            // focusable, so it does not take input focus from the activity.
            LayoutInflater inflater = LayoutInflater.from(tipHolder.context);
            tipHolder.binding = DialogLocationPermissionTipBinding.inflate(inflater);
            (tipHolder.popupWindow = new PopupWindow(tipHolder.binding.getRoot(), -1, -2)).setFocusable(false);
         }
         // 8388659 is Gravity.TOP | Gravity.START, pinning the tip to the top-left of the anchor's
         // window.
         tipHolder.popupWindow.showAtLocation(tipHolder.anchor, 8388659, 0, 0);
      }
   }

   public LocationTipRunnable(AddCityActivity activity) {
      this.activity = activity;
   }
}
