/*
 * Checks WebViewActivity and ConfirmDialog on their own: the web view screen takes its title and
 * agreement page from the integer type extra, keeps link navigation inside its own WebView and
 * closes from its back button, while ConfirmDialog shows its message, sends each button to its
 * callback and dismisses itself.
 */
package com.solvetix.qing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.solvetix.qing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ConfirmDialog;

@RunWith(RobolectricTestRunner.class)
public class WebViewAndConfirmDialogTest {

    private static WebViewActivity open(int type) {
        // setup runs create, start and resume, so the page has been loaded by the time the
        // activity is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void eachTypeShowsItsTitleAndPageAndLinksStayInside() {
        // The arrays are indexed by type; index 2 holds null because type 2 is never opened here.
        String[] titles = {"用户协议", "隐私政策", null, "会员协议"};
        String[] pages = {"yhxy", "ysxy", null, "hyxy"};
        for (int type : new int[]{0, 1, 3}) {
            WebViewActivity activity = open(type);
            assertEquals(titles[type], ((TextView) activity.findViewById(R.id.webview_title)).getText().toString());
            assertEquals("http://www.agreements.example/com.solvetix.qing/xiaomi/" + pages[type] + ".html",
                    shadowOf(activity.webView).getLastLoadedUrl());
        }
        WebViewActivity activity = open(0);
        WebView webView = activity.webView;
        // The client returns true and loads the link itself, so the last loaded URL becomes the
        // tapped link and navigation stays in this WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://www.agreements.example/other.html"));
        assertEquals("http://www.agreements.example/other.html", shadowOf(webView).getLastLoadedUrl());
        activity.findViewById(R.id.webview_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmDialogButtonsReachTheirCallbacks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        ConfirmDialog.ConfirmDialogCallback callback = new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        };
        // The message passed in is shown in the dialog's content text.
        ConfirmDialog confirm = new ConfirmDialog(activity, "确认注销吗？", callback);
        assertEquals("确认注销吗？", ((TextView) confirm.view.findViewById(R.id.pop_content)).getText().toString());
        confirm.confirmButton.performClick();
        assertFalse(confirm.dialog.isShowing());
        // A null message is accepted.
        ConfirmDialog cancel = new ConfirmDialog(activity, null, callback);
        cancel.cancelButton.performClick();
        assertFalse(cancel.dialog.isShowing());
        // Each button called its callback exactly once, confirm first, then cancel.
        assertEquals(List.of("confirm", "cancel"), calls);
    }
}
