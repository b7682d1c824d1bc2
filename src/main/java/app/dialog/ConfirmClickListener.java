/*
 * Handles the confirm button of ConfirmDialog by calling the callback's onConfirm and then
 * dismissing the dialog.
 */
package app.dialog;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener{

   public final ConfirmDialog confirmDialog;
   public ConfirmClickListener(ConfirmDialog confirmDialog){
      this.confirmDialog = confirmDialog;
   }
   @Override
   public void onClick(View v) {
      confirmDialog.callback.onConfirm();
      confirmDialog.dialog.dismiss();
   }
}
