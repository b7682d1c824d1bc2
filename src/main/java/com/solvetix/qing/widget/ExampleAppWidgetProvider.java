/*
 * Keeps a home-screen widget whose text view opens Widget1Activity when tapped. updateWidget
 * rebuilds the layout and applies it to all instances of this provider at once; it runs on each
 * system update and on a custom update-all broadcast. A static set records widget ids added on
 * update and removed on deletion.
 */
package com.solvetix.qing.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.solvetix.qing.R;
import com.solvetix.qing.ui.Widget1Activity;

import java.util.HashSet;
import java.util.Set;

public class ExampleAppWidgetProvider extends AppWidgetProvider{
    /**
     * Raw set of boxed Integer ids; being static, it starts empty again in each new process.
     */
    public static Set widgetIds = new HashSet();

    public static void updateWidget(Context context) {

        // Targeting the provider component rather than single ids applies the same views to all of
        // its widgets.
        ComponentName provider = new ComponentName(context, ExampleAppWidgetProvider.class);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.main_widget);

        Intent intent = new Intent(context, Widget1Activity.class);

        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From S onward, a PendingIntent must state its mutability. Below S it takes no flags,
            // so it fires on every tap.
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        }
        views.setOnClickPendingIntent(R.id.widget_study_tv, pendingIntent);

        AppWidgetManager.getInstance(context).updateAppWidget(provider, views);
    }
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for(int appWidgetId : appWidgetIds){
            // remove boxes the int to Integer, matching the values added in onUpdate.
            widgetIds.remove(appWidgetId);
        }
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    /**
     * 当appwidget成功创建时调用此方法,在生命周期中只调用一次
     *
     * @param context The active AppWidgetActivity context.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        System.out.println("添加=======");
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Calls super first so the standard widget broadcasts still reach onUpdate, onDeleted and
        // the other callbacks.
        super.onReceive(context, intent);

        if ("com.hh.keepaccounts.UPDATE_ALL".equals(intent.getAction())){
            System.out.println("收到广播=======");
            updateWidget(context);
        }
    }

    /**
     * 方法说明：appWidgetIds可用来区分不同widget
     * <p>
     * Called in response to the ACTION_APPWIDGET_UPDATE broadcast
     *
     * @param context
     * @param appWidgetManager
     * @param appWidgetIds
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        System.out.println("onUpdate=======");

        for(int appWidgetId : appWidgetIds){
            // Records ids before the refresh; duplicates are dropped by the set.
            widgetIds.add(appWidgetId);
        }
        updateWidget(context);
    }
}
