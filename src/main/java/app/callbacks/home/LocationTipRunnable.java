package app.callbacks.home;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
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
            // The popup is not focusable, so it does not take input focus from the activity.
            LayoutInflater inflater = LayoutInflater.from(tipHolder.context);
            tipHolder.binding = DialogLocationPermissionTipBinding.inflate(inflater);
            (tipHolder.popupWindow = new PopupWindow(tipHolder.binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).setFocusable(false);
         }
         // Pins the tip to the top-left of the anchor's window.
         tipHolder.popupWindow.showAtLocation(tipHolder.anchor, Gravity.TOP | Gravity.START, 0, 0);
      }
   }

   public LocationTipRunnable(AddCityActivity activity) {
      this.activity = activity;
   }
}
