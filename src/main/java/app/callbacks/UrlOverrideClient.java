/*
 * Loads each link the page follows back into the same WebView; returning true tells WebView that
 * the load has been handled here.
 */
package app.callbacks;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvetix.qing.ui.WebViewActivity;

public class UrlOverrideClient extends WebViewClient {
    public UrlOverrideClient(WebViewActivity context) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
