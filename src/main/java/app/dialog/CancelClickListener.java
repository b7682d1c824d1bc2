/*
 * Handles the cancel button of ConfirmDialog by calling the callback's onCancel and then
 * dismissing the dialog.
 */
package app.dialog;

import android.view.View;

public class CancelClickListener implements View.OnClickListener{

   public final ConfirmDialog confirmDialog;

   public CancelClickListener(ConfirmDialog confirmDialog){
      this.confirmDialog = confirmDialog;
   }
   @Override
   public void onClick(View v) {
      confirmDialog.callback.onCancel();
      confirmDialog.dialog.dismiss();
   }
}
