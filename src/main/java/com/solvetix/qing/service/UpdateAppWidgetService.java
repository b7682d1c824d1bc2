/*
 * Keeps three weather widgets and a foreground notification current while the service runs. A
 * Handler loop re-reads the clock and broadcasts UPDATE_TIME to the widget providers on every
 * tick. A fifteen-day forecast is fetched at start and whenever GetAppWidgetReceiver hears a data
 * request or a city addition. NotifyDataReceiver rewrites the notification's views from
 * TODAY_WEATHER broadcasts, and VoiceReceiver turns VOICE broadcasts into speech. onCreate sets
 * all of this up, and onDestroy tears it down, including the engine and player held by the
 * TtsManager singleton.
 */
package com.solvetix.qing.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.Utils;
import com.solvetix.qing.R;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.widget.WeatherAppWidget1;
import com.solvetix.qing.widget.WeatherAppWidget2;
import com.solvetix.qing.widget.WeatherAppWidget3;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.core.AppPrefs;
import app.core.TtsManager;
import app.weather.net.ServerApi;
import app.widget.update.DelayedSpeakTask;
import app.widget.update.WidgetBroadcastCallback;
import app.widget.update.WeatherReportTask;
import common.util.JsonUtils;

/**
 * 不断更新时间的服务
 *
 */
public class UpdateAppWidgetService extends Service {

    public static final int UNSET = 0;

    /**
     * Reused by every tick: handleMessage resets it to the current time before reading the minute.
     * It is created in onCreate before the first message is queued.
     */
    public Calendar calendar;
    /**
     * 设置一个变量用于存取上一次刷新后的时间
     */
    public int lastMinute = 0;

    public GetAppWidgetReceiver getAppWidgetReceiver;

    public NotifyDataReceiver notifyDataReceiver = null;

    public VoiceReceiver voiceReceiver = null;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Built with no Looper argument, so it runs on the thread that creates the service. Example: a
     * first tick at 10:15:30 broadcasts, stores 15 and polls every second. At 10:16:00 the minute
     * differs, so it broadcasts, stores 16 and then waits 60 seconds, landing just after 10:17:00.
     */
    public Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            calendar.setTime(new Date());
            // Zero means no minute has been recorded yet, but minute 0 of an hour is also stored
            // as 0, so that minute takes this one-second path as well.
            if (lastMinute == 0) {
                sendUpdateBroadcast();
                lastMinute = calendar.get(Calendar.MINUTE);
                timeHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                //重置
                if (calendar.get(Calendar.MINUTE) != lastMinute) {
                    sendUpdateBroadcast();
                    lastMinute = calendar.get(Calendar.MINUTE);
                    // A change is only seen just after a minute boundary, so a 60-second wait
                    // lands just after the next boundary. If the delay falls short and the minute
                    // is unchanged, the else branch returns to one-second polling.
                    timeHandler.sendEmptyMessageDelayed(0, 60 * 1000);
                } else {
                    // While waiting for the first minute boundary, the widgets are still told to
                    // refresh once per second.
                    sendUpdateBroadcast();
                    timeHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    /**
     * 发送消息
     */
    public final void sendUpdateBroadcast() {
        // Each intent names one provider class, so all three widgets receive the action directly
        // without relying on a manifest filter.
        Intent intent1 = new Intent("com.solvetix.qing.UPDATE_TIME");
        intent1.setComponent(new ComponentName(this, WeatherAppWidget1.class));
        Intent intent2 = new Intent("com.solvetix.qing.UPDATE_TIME");
        intent2.setComponent(new ComponentName(this, WeatherAppWidget2.class));
        Intent intent3 = new Intent("com.solvetix.qing.UPDATE_TIME");
        intent3.setComponent(new ComponentName(this, WeatherAppWidget3.class));
        sendBroadcast(intent1);
        sendBroadcast(intent2);
        sendBroadcast(intent3);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppPrefs.setAppWidgetLive(this, true);
        calendar = Calendar.getInstance();
        //注册接收
        IntentFilter updateIntentFilter = new IntentFilter();
        // Both actions lead GetAppWidgetReceiver to fetch fresh forecast data.
        updateIntentFilter.addAction("APP_WIDGET_GET_UPDATE_DATA");
        updateIntentFilter.addAction("com.solvetix.qing.ADD_SUCCESS");
        getAppWidgetReceiver = new GetAppWidgetReceiver();
        registerReceiver(getAppWidgetReceiver, updateIntentFilter);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.solvetix.qing.VOICE");
        voiceReceiver = new VoiceReceiver(this);
        registerReceiver(voiceReceiver, filter);
        // The first tick comes one second after creation and always broadcasts, because lastMinute
        // starts at 0.
        timeHandler.sendEmptyMessageDelayed(0, 1000);

        MyCityInfo cityInfo = AppPrefs.getSelectCity(this);
        // Unlike GetAppWidgetReceiver, this start-up fetch does not fall back to the first saved
        // city and does not check the network.
        if (cityInfo != null) {
            ServerApi.getFifteenDaysWeather(cityInfo.getLon(), cityInfo.getLat(),
                    new WidgetBroadcastCallback(this, cityInfo, this));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //为了兼容android8.0 加上这个渠道
            String NOTIFICATION_CHANNEL_ID = "UpdateAppWidgetService";
            // The channel id must equal the id given to the builder below, or the notification has
            // no channel on Android 8.0 and later.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Name", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Description");
            notificationChannel.setShowBadge(false);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        RemoteViews notificationView = new RemoteViews(this.getPackageName(), 2131493131);
        NotificationCompat.Builder notificationbuilder = new NotificationCompat.Builder(getApplicationContext(), "UpdateAppWidgetService")
                .setSmallIcon(2131623936)
                .setLargeIcon(((BitmapDrawable) getResources().getDrawable(2131623936)).getBitmap())
                .setContent(notificationView)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        Intent notificationIntent = getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(Utils.getApp().getPackageName());
        // getLaunchIntentForPackage returns null when the package has no launcher activity, so the
        // flags are only added when an intent exists.
        if (notificationIntent != null) {
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationbuilder.setContentIntent(pendingIntent);
        notificationbuilder.setAutoCancel(false);
        Notification notification = notificationbuilder.build();
        // NotifyDataReceiver posts under the same id 4097, so its updates replace this foreground
        // notification instead of adding a second one.
        startForeground(4097, notification);
        //设置button
        PendingIntent speechPendingIntent = PendingIntent.getBroadcast(this, 111, new Intent("com.solvetix.qing.VOICE"), PendingIntent.FLAG_UPDATE_CURRENT);
        notificationView.setOnClickPendingIntent(R.id.notification_speech, speechPendingIntent);
        IntentFilter notifyFilter = new IntentFilter();
        notifyFilter.addAction("com.solvetix.qing.TODAY_WEATHER");
        // notificationView is shared: the receiver edits it and reposts the notification built
        // from it.
        notifyDataReceiver = new NotifyDataReceiver(notification, notificationView);
        registerReceiver(notifyDataReceiver, notifyFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        System.out.println("服务关闭");
        // One last UPDATE_TIME broadcast before the loop stops lets the widgets redraw a final
        // time.
        sendUpdateBroadcast();
        // Ends the tick loop; onCreate starts it again.
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // onCreate always registers this receiver, so it is unregistered without a null check. The
        // other two receivers are checked first.
        unregisterReceiver(getAppWidgetReceiver);
        if(notifyDataReceiver != null){
            unregisterReceiver(notifyDataReceiver);
            notifyDataReceiver = null;
        }
        if (voiceReceiver != null){
            unregisterReceiver(voiceReceiver);
        }
        // TtsManager is a singleton that outlives the service. Nulling tts and mediaHelper makes
        // the next call to speak run init again.
        TtsManager manager = TtsManager.INSTANCE;
        if (manager.tts != null) {
            manager.tts.stop();
            manager.tts.shutdown();
            manager.tts = null;
        }
        if (manager.mediaHelper != null) {
            // prepared is cleared before the player is stopped and released, so the helper no
            // longer reports a usable player.
            manager.mediaHelper.prepared = false;
            manager.mediaHelper.player.stop();
            manager.mediaHelper.player.release();
            manager.mediaHelper.player = null;
            manager.mediaHelper = null;
        }
    }

    public class GetAppWidgetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("APP_WIDGET_GET_UPDATE_DATA".equals(action) || "com.solvetix.qing.ADD_SUCCESS".equals(action)) {
                //更新天气
                Log.v("mTAG_Widget", "GetAppWidgetReceiver: " + action);
                ArrayList<MyCityInfo> myCityInfoArrayList = AppPrefs.getMyCityList(context);
                MyCityInfo cityInfo = AppPrefs.getSelectCity(context);
                // When no city is selected, the first saved city is used. With neither, nothing is
                // fetched.
                if (cityInfo == null && myCityInfoArrayList != null && myCityInfoArrayList.size() > 0) {
                    cityInfo = myCityInfoArrayList.get(0);
                }
                if (cityInfo != null) {
                    // Without a network no request is made, and the widgets keep their last data.
                    if(JsonUtils.isNetworkAvailable(UpdateAppWidgetService.this)){
                        Log.v("mTAG_Widget", "GetAppWidgetReceiver: get15Days");
                        // The receiver's context goes in as the third argument, where onCreate
                        // passes the service itself.
                        ServerApi.getFifteenDaysWeather(cityInfo.getLon(), cityInfo.getLat(),
                                new WidgetBroadcastCallback(UpdateAppWidgetService.this, cityInfo, context));
                    }
                }
            } else if ("APP_WIDGET_GET_APPWIDGET_LIVE".equals(action)) {

            }
        }
    }

    /**
     * Double-checked on the service's lock. If TTS or the player is missing, it initialises them
     * and hands the text to DelayedSpeakTask on a new thread instead of speaking here. Otherwise
     * it speaks at once.
     */
    public final void speak(String text) {
        TtsManager ttsManager = TtsManager.INSTANCE;
        if (ttsManager.tts == null || ttsManager.mediaHelper == null) {
            synchronized (UpdateAppWidgetService.this) {
                // The re-check under the lock stops two callers that both saw null from each
                // running init.
                if (ttsManager.tts == null || ttsManager.mediaHelper == null) {
                    ttsManager.init(UpdateAppWidgetService.this);
                    // Speaking is left to DelayedSpeakTask on a new thread, so this caller returns
                    // without waiting for the engine to finish starting.
                    new Thread(new DelayedSpeakTask(text)).start();
                    return;
                }
            }
        }
        ttsManager.speak(text);
    }

    /**
     * Static, so it holds no service reference, only the notification and the views it was given.
     * Its edits reach the screen only when it reposts.
     */
    public static class NotifyDataReceiver extends BroadcastReceiver {
        public final RemoteViews views;
        public final Notification notification;

        public NotifyDataReceiver(Notification notification, RemoteViews views) {
            this.notification = notification;
            this.views = views;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if ("com.solvetix.qing.TODAY_WEATHER".equals(action)) {
                String location = intent.getStringExtra("location");
                // The fixed default resource is used when the sender gives no icon extra.
                int icon = intent.getIntExtra("icon", 2131165506);
                String weather = intent.getStringExtra("weather");
                String aqi = intent.getStringExtra("air");
                // A missing location, weather or air extra leaves the text shown before unchanged,
                // so partial broadcasts update only what they carry.
                if (location != null) {
                    views.setTextViewText(R.id.notification_today_location, location);
                }
                views.setImageViewResource(R.id.notification_today_weather_img, icon);
                if (weather != null) {
                    views.setTextViewText(R.id.notification_today_weather, weather);
                }
                if (aqi != null) {
                    views.setTextViewText(R.id.notification_today_aqi, aqi);
                }
                NotificationManagerCompat.from(context).notify(4097, notification);
            }
        }
    }

    public static class VoiceReceiver extends BroadcastReceiver {
        /**
         * The weak reference lets the receiver avoid keeping a destroyed service alive.
         */
        public final WeakReference<UpdateAppWidgetService> serviceRef;

        public VoiceReceiver(UpdateAppWidgetService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            UpdateAppWidgetService service = serviceRef.get();
            // Once the service has been collected, VOICE broadcasts are dropped.
            if (service == null) {
                return;
            }
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if ("com.solvetix.qing.VOICE".equals(action)) {
                String speech = intent.getStringExtra("voice_content");
                // No text, as sent by the notification button, runs WeatherReportTask instead of
                // speaking.
                if (speech == null) {
                    new Thread(new WeatherReportTask(service)).start();
                } else {
                    service.speak(speech);
                }
            }
        }
    }
}
