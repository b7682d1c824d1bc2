/*
 * Places a spinning sun icon on a half-circle orbit by the current hour, each time the view's
 * visibility changes. onFinishInflate must first have found sun_icon. The icon's parent must be a
 * RelativeLayout, because the position is set through its margins.
 */
package com.solvetix.qing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvetix.qing.R;

import java.util.Calendar;
import java.util.Date;

import common.util.JsonUtils;
import app.core.WeatherUtils;

public class SunTimeView extends LinearLayout {

    public View orbitView;
    public ImageView sunIcon;
    public int orbitRadius = 0;

    public SunTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.orbitView = findViewById(R.id.orbit_view);
        this.sunIcon = findViewById(R.id.sun_icon);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // 计算轨道半径
        orbitRadius = JsonUtils.dpToPx(getContext(), 237.0F) / 2;// 轨道宽为237
        System.out.println("sunTimeView=====:r=" + orbitRadius);
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        int currentHour = c.get(Calendar.HOUR_OF_DAY);// 获取24小时制时间

        // Hours 6 to 18 inclusive show the sun. Any other hour hides it and skips the placement
        // and the animation.
        if (currentHour < 6 || currentHour > 18) {// 判断当前时间是否在6点到18点之间
            //不在这个区间,把太阳隐藏
            sunIcon.setVisibility(View.GONE);
            return;
        }
        sunIcon.setVisibility(View.VISIBLE);
        // 计算旋转角度
        int tempHour;
        // The offset counts hours from the nearer end of the day. Hours 9 and 15 both give 3, so
        // morning mirrors afternoon, and noon gives the peak of 6.
        if (currentHour < 12) {
            tempHour = currentHour - 6;
        } else {
            tempHour = 18 - currentHour;
        }
        double rotation = WeatherUtils.divide2(WeatherUtils.multiply2(tempHour, 180d), 12d);
        System.out.println("sunTimeView=====:rotation=" + rotation);
        // 根据旋转角度计算x、y坐标
        double radian = rotation * Math.PI / 180d;
        // Cosine gives the horizontal distance from the orbit centre and sine gives the height. At
        // angle 0 the sun sits a full radius out, at ground level.
        int x = (int) (Math.cos(radian) * orbitRadius);
        int y = (int) (Math.sin(radian) * orbitRadius);
        System.out.println("sunTimeView=====:x=" + x);
        System.out.println("sunTimeView=====:y=" + y);
        // Morning positions fall left of the screen centre and afternoon positions fall right of
        // it.
        if (currentHour < 12) {
            x = JsonUtils.getScreenWidth(getContext()) / 2 - x;
        } else {
            x = JsonUtils.getScreenWidth(getContext()) / 2 + x;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sunIcon.getLayoutParams();
        layoutParams.leftMargin = x - JsonUtils.dpToPx(getContext(), 26.0F);
        layoutParams.bottomMargin = y - JsonUtils.dpToPx(getContext(), 26.0F);
        sunIcon.setLayoutParams(layoutParams);

        // The spin turns the icon about its own centre every 5 seconds, without end.
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(5000);//设置动画持续时间
        rotate.setRepeatCount(Animation.INFINITE);//设置重复次数
        sunIcon.startAnimation(rotate);
    }
}
