/*
 * Completes a login attempt on the handler's thread, once UserLoginThread has stored its result in
 * activity.userInfo and sent what 0.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;
import ralnono.gczx.tool.DataStore;

class UserLoginHandler extends Handler
{

    UserLoginHandler(UserLoginActivity userloginactivity)
    {
        super();
        activity = userloginactivity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch(message.what)
        {
        case 0:
            // A null userInfo is treated as bad credentials: a message is shown and the screen
            // stays open.
            if(activity.userInfo != null)
            {
                DataStore datastore = DataStore.getInstance(activity);
                // On success it stores autologin, the phone from loginRequest as username, the
                // user object and its GUID, then closes the screen.
                datastore.addData("autologin", true);
                datastore.addData("username", activity.loginRequest.getMobilePhone());
                datastore.addData("objUserInfo", activity.userInfo);
                datastore.addData("userguid", activity.userInfo.getUserGUID());
                activity.finish();
            } else
            {
                activity.showMessage("\u7528\u6237\u540D\u6216\u5BC6\u7801\u4E0D\u6B63\u786E");
            }
            break;

        default:
            break;
        }
    }

    final UserLoginActivity activity;
}
