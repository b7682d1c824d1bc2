/*
 * Builds and immediately shows a full-width privacy consent dialog that cannot be cancelled. Its
 * title and body text come from the layout, with the literal app_name replaced by the app's name.
 * The body gets a closing consent sentence and clickable, colored links on each user-agreement and
 * privacy-policy title. Its public fields are the shared state that AgreeClickListener,
 * DisagreeClickListener, CheckToggleClickListener and the two link spans read to reach the
 * callback, dialog, checkbox and context.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.weather.callback.BaseCallback;

import com.solvetix.qing.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrivacyDialog {
    public Context context;
    public Dialog dialog;
    public View view;
    /**
     * Receives agreePolicy or rejectPolicy from the button listeners.
     */
    public BaseCallback callback;

    public LinearLayout layout;
    /**
     * An image acting as a checkbox; its checked state is the view's selected flag.
     */
    public ImageView checkBox;
    public TextView refuseView;
    public TextView agreeView;

    public PrivacyDialog(Context context, BaseCallback callback) {
        this.callback = callback;
        this.context = context;
        dialog = new Dialog(this.context, R.style.FullHeightDialog);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        view = inflater.inflate(R.layout.privacy_dialog, null);
        Window window = dialog.getWindow();
        // Zero decor padding with a MATCH_PARENT width makes the dialog span the full screen
        // width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        TextView tvTitle = view.findViewById(R.id.pop_title);
        // replaceAll treats both of its arguments as regex syntax, so any $ or backslash in the
        // app name would be read as replacement syntax instead of literal text.
        String content = tvTitle.getText().toString().replaceAll("app_name", context.getResources().getString(R.string.app_name));
        tvTitle.setText(content);

        TextView tvContent = view.findViewById(R.id.pop_content);
        content = tvContent.getText().toString().replaceAll("app_name", this.context.getResources().getString(R.string.app_name));
        tvContent.setText(content);

        layout = view.findViewById(R.id.python_dialog_layout);
        checkBox = view.findViewById(R.id.cb_click);
        layout.setOnClickListener(new CheckToggleClickListener(this));

        refuseView = view.findViewById(R.id.btn1);
        agreeView = view.findViewById(R.id.btn2);
        agreeView.setOnClickListener(new AgreeClickListener(this));
        refuseView.setOnClickListener(new DisagreeClickListener(this));

        dialog.show();
        dialog.setContentView(view);
        // Neither the back key nor an outside touch can close the dialog, so the user has to pick
        // agree or refuse.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // The checkbox row is hidden right after setup; its toggle listener stays attached.
        layout.setVisibility(View.GONE);

        // The appended line tells the user that tapping Agree means they have read and accepted
        // the agreement and policy above.
        tvContent.setText(tvContent.getText().toString()+"\n\n点击【同意】，即表示您已阅读并同意上述协议和政策。");

        // The spans are laid over a snapshot of the final text, so the matcher offsets line up
        // with the SpannableString.
        String contentText = tvContent.getText().toString();
        SpannableString spannableString = new SpannableString(contentText);
        // Every occurrence of the bracketed user-agreement title gets a UserAgreementSpan plus the
        // theme color. For example, two occurrences give two clickable ranges.
        Pattern p = Pattern.compile("《用户协议》");  //用户协议
        Matcher m1 = p.matcher(contentText);
        while (m1.find()) {
            spannableString.setSpan(new UserAgreementSpan(this), m1.start(), m1.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_main_color)), m1.start(), m1.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(spannableString);
            // LinkMovementMethod is what routes taps to ClickableSpans; without it the links would
            // only be colored. If no title matches, the text stays plain.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        p = Pattern.compile("《隐私政策》");  //隐私政策
        m1 = p.matcher(contentText);
        // The privacy-policy spans go onto the same SpannableString, so setText here keeps the
        // user-agreement spans added above.
        while (m1.find()) {
            spannableString.setSpan(new PrivacyPolicySpan(this), m1.start(), m1.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_main_color)), m1.start(), m1.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(spannableString);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
