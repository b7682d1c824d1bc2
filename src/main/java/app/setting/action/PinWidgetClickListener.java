/*
 * Click handler that asks the launcher to pin the weather widget matching the settings page now
 * shown. When the request is accepted, it then watches window focus on the fragment's root view.
 * SettingPageChangeListener keeps the page index up to date.
 */
package app.setting.action;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.solvetix.qing.ui.setting.SettingFragment;
import com.solvetix.qing.widget.WeatherAppWidget1;
import com.solvetix.qing.widget.WeatherAppWidget2;
import com.solvetix.qing.widget.WeatherAppWidget3;

import app.core.WindowFocusListener;

public class PinWidgetClickListener implements View.OnClickListener {
   public final SettingFragment fragment;

   @Override
   public void onClick(View view) {
      // Pin requests exist only from Android O (API 26) on, so on older releases the click does
      // nothing.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         int pageIndex = this.fragment.pageIndex;
         // Widget provider matching the selected page
         Class widgetClass;
         // Any index other than 0 or 1, such as 2, maps to the third widget.
         if (pageIndex == 0) {
            widgetClass = WeatherAppWidget1.class;
         } else if (pageIndex == 1) {
            widgetClass = WeatherAppWidget2.class;
         } else {
            widgetClass = WeatherAppWidget3.class;
         }

         Context context = fragment.requireContext();
         // The focus listener goes on the fragment's root view rather than on the clicked view.
         view = fragment.binding.getRoot();
         AppWidgetManager manager = (AppWidgetManager)context.getSystemService(Context.APPWIDGET_SERVICE);
         if (manager.isRequestPinAppWidgetSupported()) {
            ComponentName provider = new ComponentName(context, widgetClass);
            // This broadcast is sent once the user confirms pinning.
            PendingIntent successCallback = PendingIntent.getBroadcast(context, 0, new Intent("com.solvetix.qing.ADD_SUCCESS"), PendingIntent.FLAG_UPDATE_CURRENT);
            // Only an accepted request registers the focus listener, which also gets the time of
            // the request.
            if (manager.requestPinAppWidget(provider, null, successCallback)) {
               long requestTime = System.currentTimeMillis();
               view.getViewTreeObserver().addOnWindowFocusChangeListener(new WindowFocusListener(context, requestTime, view));
            }
         }
      }

   }

   public PinWidgetClickListener(SettingFragment fragment) {
      this.fragment = fragment;
   }
}
