/*
 * Compound card that inflates its layout into itself, keeps the icon, temperature and sky text
 * views for callers to fill, and labels the day from the isToday XML attribute.
 */
package com.solvetix.qing.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvetix.qing.R;

public class WeatherCard extends ConstraintLayout {
    public ImageView iconView;
    public TextView temperatureText, skyconText;

    public WeatherCard(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflating with this as root attaches the children to the card itself, so the returned
        // view is this card and the lookups search inside it.
        View view = inflate(context, R.layout.view_item_weather_card, this);
        TextView dayView = view.findViewById(R.id.today_or_tomorrow);
        iconView = view.findViewById(R.id.weatherIcon);
        temperatureText = view.findViewById(R.id.temperature_value);
        skyconText = view.findViewById(R.id.currentSkyDesc);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeatherCard, 0, 0);
        try {
            // When isToday is unset it defaults to true, which shows "今天".
            boolean today = typedArray.getBoolean(R.styleable.WeatherCard_isToday, true);
            dayView.setText(today ? "今天" : "明天");
        } finally {
            // Recycling in finally returns the typed array even if reading the attribute throws.
            typedArray.recycle();
        }

    }
}
