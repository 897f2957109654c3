/*
 * Applies registration results on the handler's thread. what 0 switches to code entry and starts a
 * 91000 ms countdown with 1000 ms ticks. what 1 saves the new session and closes the screen.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import ralnono.gczx.model.UserInfo;
import ralnono.gczx.tool.DataStore;

class UserRegistHandler extends Handler
{

    UserRegistHandler(UserRegistActivity userregistactivity)
    {
        super();
        activity = userregistactivity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch(message.what)
        {
        case 0:
            // The get-code button is hidden while the countdown text and code input are shown; the
            // timer's onFinish can bring the button back.
            activity.getCodeButton.setVisibility(View.GONE);
            activity.countdownText.setVisibility(View.VISIBLE);
            activity.inputCodeLayout.setVisibility(View.VISIBLE);
            activity.countDownTimer = new UserRegistCountDownTimer(activity, 91000L, 1000L);
            activity.countDownTimer.start();
            break;

        case 1:
        {
            DataStore datastore = DataStore.getInstance(activity);
            datastore.addData("autologin", true);
            datastore.addData("username", activity.registRequest.getMobilePhone());
            // activity.userInfo comes from the login that UserRegistThread runs after registering,
            // so it must be non-null here.
            datastore.addData("userguid", activity.userInfo.getUserGUID());
            // Only the phone, login name and GUID are copied into a fresh UserInfo before it is
            // stored as objUserInfo, so no other fields of the login reply are saved.
            UserInfo userinfo = new UserInfo();
            userinfo.setMobilePhone(activity.userInfo.getMobilePhone());
            userinfo.setLoginName(activity.userInfo.getLoginName());
            userinfo.setUserGUID(activity.userInfo.getUserGUID());
            datastore.addData("objUserInfo", userinfo);
            activity.showMessage("\u606D\u559C\u60A8\uFF0C\u6CE8\u518C\u6210\u529F\uFF01");
            activity.finish();
            break;
        }

        default:
            break;
        }
    }

    final UserRegistActivity activity;
}
