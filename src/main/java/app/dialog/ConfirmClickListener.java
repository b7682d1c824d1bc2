package app.dialog;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener{

   public final ConfirmDialog o;
   public ConfirmClickListener(ConfirmDialog o){
      this.o = o;
   }
   @Override
   public void onClick(View v) {
      // The callback runs first. If it throws, the dialog stays open.
      o.callback.onConfirm();
      o.dialog.dismiss();
   }
}
