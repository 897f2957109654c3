/*
 * Logs in by phone and password on a background thread.
 */
package ralnono.gczx.shop4s.tab;

import ralnono.gczx.model.UserRequest;
import ralnono.gczx.service.UserService;

class UserLoginThread extends Thread
{

    UserLoginThread(UserLoginActivity userloginactivity, UserRequest userrequest)
    {
        super();
        activity = userloginactivity;
        loginInfo = userrequest;
    }

    public void run()
    {
        super.run();
        UserService userservice = new UserService();
        // The result is written to activity.userInfo before what 0 is sent, so UserLoginHandler
        // can read it; the handler treats null as a failed login.
        activity.userInfo = userservice.userLoginByPhone(loginInfo.getMobilePhone(), loginInfo.getPassword());
        activity.handler.sendEmptyMessage(0);
        activity.progressDialog.dismiss();
    }

    final UserLoginActivity activity;
    private final UserRequest loginInfo;
}
