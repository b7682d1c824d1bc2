/*
 * Copies the configured contact phone number from AppPrefs into the system clipboard as plain text
 * when the copy label in PhonePopup is tapped. A click event is posted on EventBus first, and a
 * toast confirms the copy.
 */
package app.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.core.AppPrefs;

import com.solvetix.qing.bean.EB_ClickEvent;

import common.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;

public class CopyPhoneClickListener implements View.OnClickListener{
   public final PhonePopup popup;

   public CopyPhoneClickListener(PhonePopup popup){
      this.popup = popup;
   }
   @Override
   public void onClick(View v) {
      EventBus.getDefault().post(new EB_ClickEvent(true));
      ClipboardManager cm = (ClipboardManager) popup.context.getSystemService(Context.CLIPBOARD_SERVICE);
      // Appending "" turns the number into a string, so a null number would be copied as the text
      // "null".
      ClipData clipData = ClipData.newPlainText("Label", AppPrefs.getAppConfig(popup.context).getPhoneNumber() + "");
      cm.setPrimaryClip(clipData);
      // The toast tells the user that the contact number was copied to the clipboard.
      JsonUtils.showToast(popup.context, "已将联系号码复制到粘贴板");
   }
}
