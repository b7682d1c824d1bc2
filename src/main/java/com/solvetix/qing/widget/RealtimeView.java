/*
 * Shows current weather conditions. The constructor inflates view_realtime into this layout,
 * onFinishInflate looks the child views up into the public fields, and setRealtimeData then writes
 * one RealtimeWeatherInfo into them. The fields stay null until onFinishInflate has run, so
 * setRealtimeData must come after it.
 */
package com.solvetix.qing.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvetix.qing.R;
import com.solvetix.qing.bean.RealtimeWeatherInfo;

import app.core.WeatherUtils;

public class RealtimeView extends ConstraintLayout {

    public ImageView skyIcon;
    public TextView skyDesc;
    public TextView temperature;
    public TextView windDirection;
    public TextView windSpeed;
    public TextView humidity;
    public TextView airQuality;

    public RealtimeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(context, R.layout.view_realtime, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.skyIcon = findViewById(R.id.sky_icon);
        this.skyDesc = findViewById(R.id.sky_desc);
        this.temperature = findViewById(R.id.temperature);
        this.windDirection = findViewById(R.id.wind_direction);
        this.windSpeed = findViewById(R.id.wind_speed);
        this.humidity = findViewById(R.id.humidity);
        this.airQuality = findViewById(R.id.air_quality);
    }

    @SuppressLint("SetTextI18n")
    public void setRealtimeData(RealtimeWeatherInfo realtimeWeatherInfo) {
        // An empty or null sky description stops the update, so every other field keeps its
        // previous text.
        String skycon = realtimeWeatherInfo.getSkyconDesc();
        if (TextUtils.isEmpty(skycon)) {
            return;
        }
        skyIcon.setImageResource(WeatherUtils.getIconId(skycon));
        skyDesc.setText(skycon);
        // The cast truncates toward zero, so 23.7 shows as 23℃ and -1.5 as -1℃.
        temperature.setText(((int) realtimeWeatherInfo.getTemperature()) + "℃");
        windDirection.setText(realtimeWeatherInfo.getWindDirection());
        windSpeed.setText(realtimeWeatherInfo.getWindSpeed());
        // The humidity is multiplied by 100 before the % sign is added, turning a fraction into a
        // percentage.
        humidity.setText(WeatherUtils.multiply2(realtimeWeatherInfo.getHumidity(), 100.0) + "%");
        int aqi = realtimeWeatherInfo.getAirAqi();
        String q = WeatherUtils.getAirQualityLevel(aqi);
        // The text is the level name, a space, then the raw index number.
        airQuality.setText(q + " " + aqi);
    }
}
