/*
 * Asks the launcher to pin the app's widget as soon as the screen opens, on Android 8.0 (API 26)
 * and later and only when pinning is supported; older systems just show the layout. The pin
 * request carries a broadcast PendingIntent built from an empty Intent. onActivityResult acts on
 * request codes 1 and 2, returning early on cancel and otherwise reading a widget id from the
 * returned intent.
 */
package com.solvetix.qing.ui;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solvetix.qing.R;
import com.solvetix.qing.widget.ExampleAppWidgetProvider;

/**
 *设置通用桌面插件
 */
public class SetGroupViewActivity extends AppCompatActivity {

    public LinearLayout widgetLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492892);
        widgetLayout = findViewById(R.id.widgetLayout);
        // requestPinAppWidget and isRequestPinAppWidgetSupported exist only from API 26, hence the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = getSystemService(AppWidgetManager.class);
            ComponentName myProvider = new ComponentName(this, ExampleAppWidgetProvider.class);
            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                // Null passes no extra configuration; the callback PendingIntent uses request code
                // 0 and FLAG_UPDATE_CURRENT.
                appWidgetManager.requestPinAppWidget(myProvider, null, PendingIntent.getBroadcast(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
    }

    // 小部件添加结果回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results return before the returned intent is read.
        if (resultCode == RESULT_CANCELED){    // 用户取消
            return;
        }
        if (requestCode == 1) {
            Log.i("AddAppWidget", "MY_REQUEST_APPWIDGET intent info is -----> " + data);
            // Code 1 reads the id from the "appWidgetId" extra with 0 as the default.
            int appWidgetId = data.getIntExtra("appWidgetId", 0);
            Log.i("AddAppWidget", "MY_REQUEST_APPWIDGET : appWidgetId is ----> " + appWidgetId);
            if (appWidgetId != 0) {
                // 没有可用的小部件宿主
                throw new NullPointerException();
            }
        }else if(requestCode == 2){
            // Code 2 reads EXTRA_APPWIDGET_ID with -1 as the default, and only -1 leads to the
            // error toast.
            int appWidgetId = data.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            Log.i("AddAppWidget", "completeAddAppWidget : appWidgetId is ----> " + appWidgetId);
            if (appWidgetId != -1) {
                // 没有可用的小部件宿主
                throw new NullPointerException();
            }else{
                Toast.makeText(SetGroupViewActivity.this,"添加窗口小部件有误",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
