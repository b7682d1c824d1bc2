/*
 * A clickable span placed on each user-agreement title in PrivacyDialog; a tap calls
 * WebViewActivity.launch with the dialog's context and 0.
 */
package app.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import com.solvetix.qing.ui.WebViewActivity;

public class UserAgreementSpan extends ClickableSpan {

   public final PrivacyDialog holder;

   public UserAgreementSpan(PrivacyDialog dialog){
      this.holder=dialog;
   }

   @Override
   public void onClick(View widget) {
      WebViewActivity.launch(holder.context, 0);
   }
}
