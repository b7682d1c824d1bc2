/*
 * Flips the selected state of PrivacyDialog's checkbox image on each tap of its row, after posting
 * an EB_ClickEvent(true) on the default EventBus.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;

import com.solvetix.qing.bean.EB_ClickEvent;

import org.greenrobot.eventbus.EventBus;

public class CheckToggleClickListener implements View.OnClickListener{

   public final PrivacyDialog privacyDialog;

   public CheckToggleClickListener(PrivacyDialog privacyDialog){
      this.privacyDialog = privacyDialog;
   }
   @Override
   public void onClick(View v) {
      EventBus.getDefault().post(new EB_ClickEvent(true));
      ImageView iv=privacyDialog.checkBox;
      // The ImageView's selected flag is the only stored checked state; AgreeClickListener reads
      // it back with isSelected.
      iv.setSelected(!iv.isSelected());
   }
}
