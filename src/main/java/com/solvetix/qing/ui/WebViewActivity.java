/*
 * Shows a web page in a full-screen WebView under a title bar with a back button. Callers start it
 * through launch with an integer type. onCreate configures the WebView and installs
 * UrlOverrideClient, then reads that type to pick one of three fixed agreement pages and its
 * title, or otherwise loads the string extra "url". Settings and the client are applied before any
 * loadUrl call, so they take effect on the first page load.
 */
package com.solvetix.qing.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.solvetix.qing.R;

import app.callbacks.UrlOverrideClient;

public class WebViewActivity extends AppCompatActivity {
	public WebView webView;
	/**
	 * Puts only the "type" extra, so types 0, 1 and 3 are the values that show a page without an
	 * extra "url" key.
	 */
	public static void launch(Context context,int type){
		context.startActivity(new Intent(context,WebViewActivity.class).putExtra("type",type));
	}
	
	/**
	 * Stays 0 when the intent has no extras, and in that case no page is loaded and the title
	 * keeps its layout text.
	 */
	public int type=0;
	public TextView titleView;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		/**
		 * 0-打开用户协议
		 * 1-隐私政策
		 * 3-会员协议
		 * 其他-加载传入的url
		 */
		webView=findViewById(R.id.webView);
		titleView=findViewById(R.id.webview_title);
		// Routes through onBackPressed, so the on-screen button follows the same path as the
		// system back key.
		findViewById(R.id.webview_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				WebViewActivity.this.onBackPressed();
			}
		});
		//设置渲染优先级
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		//设置js可用
		webView.getSettings().setJavaScriptEnabled(true);
		//设置可用js打开页窗
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		//支持缩放
		webView.getSettings().setBuiltInZoomControls(true);
		//将图片调整到适合webview的大小
		webView.getSettings().setUseWideViewPort(true);
		//启动DOM/Storeage模式
		webView.getSettings().setDomStorageEnabled(true);
//		运行显示图片
		webView.getSettings().setBlockNetworkImage(false);
		//允许混合
		webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);


		// Set before any loadUrl, so the first navigation already goes through UrlOverrideClient.
		webView.setWebViewClient(new UrlOverrideClient(this));
		if (getIntent().getExtras()!=null){
			// getInt returns 0 when the key is absent, so extras without "type" show the user
			// agreement.
			type=getIntent().getExtras().getInt("type");
			switch (type){
				case 0:
					titleView.setText("用户协议");
					webView.loadUrl("http://www.agreements.example/com.solvetix.qing/xiaomi/yhxy.html");
					break;
				case 1:
					titleView.setText("隐私政策");
					webView.loadUrl("http://www.agreements.example/com.solvetix.qing/xiaomi/ysxy.html");
					break;
				case 3:
					titleView.setText("会员协议");
					webView.loadUrl("http://www.agreements.example/com.solvetix.qing/xiaomi/hyxy.html");
					break;
				// Any other type, 2 included, loads the "url" string extra instead of a fixed
				// page.
				default:
					String url = getIntent().getExtras().getString("url");
					webView.loadUrl(url);
					break;
			}
		}
	}
}
