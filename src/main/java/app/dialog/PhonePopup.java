/*
 * Shows a full-screen-width popup at the bottom of the screen with the configured contact number,
 * a copy label, a call row and a close icon, and it dims the host activity to half opacity while
 * open. Each control gets its own listener that holds this object, which shares the popup window
 * and context. PopupDismissListener undoes the dimming on every dismissal path, so the dimming and
 * its reversal stay paired.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.core.AppPrefs;

import com.solvetix.qing.R;

import common.util.JsonUtils;

public class PhonePopup {
   public PopupWindow popupWindow;
   public View anchor;
   public Context context;

   public PhonePopup(Context context, View anchor){
      this.context = context;
      this.anchor = anchor;
      popupWindow = new PopupWindow(context);
      // The popup width is the full screen width reported by JsonUtils.
      int width = JsonUtils.getScreenWidth(context);
      popupWindow.setWidth(width);
      LayoutInflater inflater = LayoutInflater.from(context);
      View view = inflater.inflate(R.layout.dialog_phone_call_top, null);
      // The dismiss listener restores the activity's window alpha, whether the popup closes from
      // the close icon or from an outside touch.
      popupWindow.setOnDismissListener(new PopupDismissListener(this));
      LinearLayout callLayout = view.findViewById(R.id.item_5);
      TextView tvNumber = view.findViewById(R.id.tv_number);
      TextView tvCopy = view.findViewById(R.id.tv_copy);
      ImageView dismissImg = view.findViewById(R.id.iv_dismiss);
      // Appending "" forces a string, so a null number shows as "null".
      tvNumber.setText(AppPrefs.getAppConfig(context).getPhoneNumber() + "");
      tvCopy.setOnClickListener(new CopyPhoneClickListener(this));
      callLayout.setOnClickListener(new DialPhoneClickListener(this));
      dismissImg.setOnClickListener(new PopupDismissClickListener(this));
      popupWindow.setContentView(view);
      popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
      popupWindow.setFocusable(true);// 使其聚集
      popupWindow.setOutsideTouchable(true);// 设置允许在外点击消失
      // A background drawable is set because on older Android releases a PopupWindow with no
      // background does not close on outside touches.
      Drawable drawable = context.getDrawable(R.color.bg_app_room);
      popupWindow.setBackgroundDrawable(drawable);
      popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
      // The cast requires the context to be an Activity; any other context throws a
      // ClassCastException here, after the popup is already showing.
      Activity activity = (Activity) context;
      Window window = activity.getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      // Half opacity dims the screen behind the popup; PopupDismissListener sets the value back to
      // 1.
      params.alpha = 0.5f;
      window.setAttributes(params);
   }
}
