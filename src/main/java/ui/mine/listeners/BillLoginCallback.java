/*
 * Handles the user-info response after login. It stores the user application-wide, posts a home
 * ticket event for today on the default EventBus, and puts the bill-day count into the view
 * model's text.
 */
package ui.mine.listeners;

import com.solvetix.qing.MyApplication;
import com.solvetix.qing.bean.EB_HomeTicket;
import com.solvetix.qing.bean.HomeTicketBean;
import com.solvetix.qing.bean.UserInfo;
import com.solvetix.qing.ui.mine.MineFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.net.request.ResponseCallback;
import app.util.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 显示已经记账了多少天
 */
public class BillLoginCallback implements ResponseCallback {

    public final MineFragment fragment;

    public BillLoginCallback(MineFragment frag) {
        fragment = frag;
    }

    @Override
    public void onSuccess(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        MyApplication.setUserInfo(userInfo);
        // The event carries 4, today's date as yyyy-MM-dd in the default time zone, and an empty
        // HomeTicketBean.
        EB_HomeTicket event = new EB_HomeTicket(4, new SimpleDateFormat("yyyy-MM-dd").format(new Date()), new HomeTicketBean());
        EventBus.getDefault().post(event);
        // The count is read back from the application-wide user info stored above.
        fragment.getViewModel().billDayText.setValue(StringUtils.newBuilder("已经记账").append(MyApplication.getUserInfo().getBillDayCount()).append("天啦！").toString());
    }

    @Override
    public void onFailure(String code, String msg, String err) {

    }
}
