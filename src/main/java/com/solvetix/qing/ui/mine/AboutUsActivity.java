/*
 * Shows a fixed screen and sets one text view to "1.0". Tapping the clickable view posts an
 * EB_ClickEvent and closes the screen.
 */
package com.solvetix.qing.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.solvetix.qing.bean.EB_ClickEvent;

import org.greenrobot.eventbus.EventBus;

public class AboutUsActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131492893);

        findViewById(2131297286).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EB_ClickEvent(true));
                finish();
            }
        });

        ((TextView) findViewById(2131297579)).setText("1.0");
    }
}
