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
   public final PhonePopup o;

   public CopyPhoneClickListener(PhonePopup o){
      this.o = o;
   }
   @Override
   public void onClick(View v) {
      EventBus.getDefault().post(new EB_ClickEvent(true));
      // The click event is posted before copying.
      ClipboardManager cm = (ClipboardManager) o.context.getSystemService(Context.CLIPBOARD_SERVICE);
      // Appending "" forces a String, so a null number would be copied as the text "null".
      ClipData clipData = ClipData.newPlainText("Label", AppPrefs.getAppConfig(o.context).getPhoneNumber() + "");
      cm.setPrimaryClip(clipData);
      JsonUtils.showToast(o.context, "已将联系号码复制到粘贴板");
   }
}
