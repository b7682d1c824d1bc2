/*
 * Shows one day's life-service summary: dressing advice, a temperature range, a sun-time text and
 * a grid of four index cards. The view inflates its layout into itself and looks up its children
 * in onFinishInflate; setData and setSunTime write to those children, so they must come
 * afterwards. Tapping the detail button or a card passes the stored day list, selected day, city
 * and a type code to LifeServiceDetailsActivity.
 */
package com.solvetix.qing.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvetix.qing.R;
import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.bean.LifeServiceBean;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.bean.MyDateBean;
import com.solvetix.qing.ui.home.LifeServiceDetailsActivity;

import java.util.ArrayList;

import app.util.StringUtils;
import app.callbacks.home.LifeServiceAdapter;
import app.core.WeatherUtils;

/**
 * @Description 生活服务自定义view
 * 查看更多生活服务
 */

public class LifeServiceView extends ConstraintLayout {

    public TextView sunTimeText;
    public View detailButton;
    public TextView dressingText;
    public TextView temperatureText;
    public TextView tipText;
    public GridView lifeGrid;

    public LifeServiceAdapter lifeAdapter;
    public MyDateBean date;
    public ArrayList<DayWeatherInfo> weatherInfos = new ArrayList<>();
    public DayWeatherInfo selectedWeather;
    public MyCityInfo city;

    public LifeServiceView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater.from(context).inflate(R.layout.layout_life_service_layout, this);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Static helper shared by both click listeners; type 0 comes from the detail button, other
     * codes from the tapped card.
     */
    public static void startDetails(LifeServiceView view, int type) {
        if (view.date == null) {
            view.date = new MyDateBean();
        }
        Context context = view.getContext();

        // The ArrayList goes through the Serializable overload of putExtra, so each DayWeatherInfo
        // in it must serialize when the intent is sent.
        context.startActivity(new Intent(context, LifeServiceDetailsActivity.class)
                .putExtra("infos", view.weatherInfos)
                .putExtra("selectWeatherInfo", view.selectedWeather)
                .putExtra("city", view.city)
                .putExtra("type", type));
    }

    public void setData(ArrayList<DayWeatherInfo> infos, DayWeatherInfo selectWeatherInfo, MyCityInfo city) {
        // Fields are stored before the null check, so the detail button still sends the list and
        // city when no day is selected.
        this.weatherInfos = infos;
        this.selectedWeather = selectWeatherInfo;
        this.city = city;

        if(selectWeatherInfo==null) {
            return;
        }

        // 穿衣
        if (selectWeatherInfo.getDressing() != null) {
            // Both texts change only when dressing is present; otherwise they keep their earlier
            // values.
            tipText.setText(WeatherUtils.getClothingAdvice(selectWeatherInfo.getDressing()));
            dressingText.setText("" + selectWeatherInfo.getDressing());
        }

        // 气温
        temperatureText.setText(StringUtils.newBuilder("气温").append(selectWeatherInfo.getMin()).append("~").append(selectWeatherInfo.getMax()).append("℃").toString());

        ArrayList<LifeServiceBean> lifeServiceBeanArrayList = new ArrayList<>();
        // Four cards with type codes 3, 5, 8 and 9, each also carrying the sky description.
        lifeServiceBeanArrayList.add(new LifeServiceBean(selectWeatherInfo.getUltravioletDesc(), 3, selectWeatherInfo.getSkyconDesc()));
        lifeServiceBeanArrayList.add(new LifeServiceBean(selectWeatherInfo.getColdRisk(), 5, selectWeatherInfo.getSkyconDesc()));
        lifeServiceBeanArrayList.add(new LifeServiceBean(selectWeatherInfo.getComfort(), 8, selectWeatherInfo.getSkyconDesc()));
        lifeServiceBeanArrayList.add(new LifeServiceBean(selectWeatherInfo.getCarWashing(), 9, selectWeatherInfo.getSkyconDesc()));

        // A new adapter replaces the old one on each call; the grid's click listener reads its
        // items.
        lifeAdapter = new LifeServiceAdapter(this.getContext(), lifeServiceBeanArrayList);
        lifeGrid.setAdapter(lifeAdapter);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Runs after the constructor's inflate has added the children, so these lookups find them.
        sunTimeText = findViewById(R.id.sunTimeText);
        detailButton = findViewById(R.id.detailButton);
        dressingText = findViewById(R.id.dressingText);
        temperatureText = findViewById(R.id.temperatureText);
        tipText = findViewById(R.id.tipsText);
        lifeGrid = findViewById(R.id.lifeGrid);

        detailButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetails(LifeServiceView.this, 0);
            }
        });

        lifeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Cards of type 7 open nothing; none of the four cards built in setData uses 7.
                if (lifeAdapter.items.get(position).getType() != 7) {
                    startDetails(LifeServiceView.this, lifeAdapter.items.get(position).getType());
                }

            }
        });
    }

    public void setSunTime(String sunTimeStr) {
        sunTimeText.setText(sunTimeStr);
    }
}
