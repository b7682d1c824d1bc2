/*
 * Builds and shows a full-width, two-button message dialog as soon as it is constructed. The
 * constructor inflates the layout, fills in the message and wires the cancel and confirm buttons
 * to CancelClickListener and ConfirmClickListener. Those listeners reach back through the public
 * callback and dialog fields, so each click reports exactly one callback method and then closes
 * the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.solvetix.qing.R;

public class ConfirmDialog {
    public Context context;
    public Dialog dialog;
    public View view;
    public ConfirmDialogCallback callback;
    public Button cancelButton;
    public Button confirmButton;
    public String message;

    /**
     * A null or empty msg leaves whatever text the layout already holds in the content view.
     */
    public ConfirmDialog(Context context,String msg, ConfirmDialogCallback callback) {
        this.message = msg;
        this.callback = callback;
        this.context = context;
        dialog = new Dialog(this.context, R.style.FullHeightDialog);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        view = inflater.inflate(R.layout.confirm_dialog, null);
        TextView tvTitle = view.findViewById(R.id.pop_title);
        Window window = dialog.getWindow();
        // Zero decor padding together with MATCH_PARENT width lets the dialog span the full screen
        // width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        TextView tvMsg = view.findViewById(R.id.pop_content);
        cancelButton = view.findViewById(R.id.btn1);
        confirmButton = view.findViewById(R.id.btn2);
        if(!TextUtils.isEmpty(message)) {
            tvMsg.setText(message);
        }
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        // The dialog is shown before its content view is set, so a caller never needs to call show
        // itself.
        dialog.show();
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
    }
    /**
     * Receives the result of the dialog. Exactly one of the two methods runs for each button tap,
     * just before the dialog is dismissed.
     */
    public interface ConfirmDialogCallback{
        void onConfirm();
        void onCancel();
    }
}
