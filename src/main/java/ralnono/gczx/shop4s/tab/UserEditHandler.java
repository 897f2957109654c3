/*
 * Applies edit-screen results on the handler's thread. After a code is sent, what 0 starts a 90000
 * ms countdown with 1000 ms ticks. what 1 records a successful save.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;
import ralnono.gczx.tool.DataStore;

class UserEditHandler extends Handler
{

    UserEditHandler(UserEditActivity usereditactivity)
    {
        super();
        activity = usereditactivity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch(message.what)
        {
        case 0:
            // The button is disabled before the timer starts; UserEditCountDownTimer re-enables it
            // in onFinish.
            activity.getCodeButton.setEnabled(false);
            activity.countDownTimer = new UserEditCountDownTimer(activity, 90000L, 1000L);
            activity.countDownTimer.start();
            activity.countdownText.setText("\u9A8C\u8BC1\u7801\u5DF2\u53D1\u51FA,\u8BF7\u8F93\u5165");
            break;

        case 1:
        {
            DataStore datastore = DataStore.getInstance(activity);
            datastore.addData("autologin", true);
            // The cached userInfo is updated from the current fields, not from a server reply. It
            // is then stored under objUserInfo, with autologin set to true, before the activity
            // closes.
            activity.userInfo.setLoginName(activity.telEdit.getText().toString().trim());
            activity.userInfo.setMobilePhone(activity.telEdit.getText().toString().trim());
            activity.userInfo.setNickName(activity.nicknameEdit.getText().toString().trim());
            datastore.addData("objUserInfo", activity.userInfo);
            activity.showMessage("\u4FEE\u6539\u6210\u529F\uFF01");
            activity.finish();
            break;
        }

        default:
            break;
        }
    }

    final UserEditActivity activity;
}
