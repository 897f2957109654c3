/*
 * Registers the user on a background thread. On success it logs in with the same login name and
 * password, so the handler can save the session.
 */
package ralnono.gczx.shop4s.tab;

import ralnono.gczx.model.UserRequest;
import ralnono.gczx.service.UserService;

class UserRegistThread extends Thread
{

    UserRegistThread(UserRegistActivity userregistactivity, UserRequest userrequest)
    {
        super();
        activity = userregistactivity;
        registInfo = userrequest;
    }

    public void run()
    {
        super.run();
        UserService userservice = new UserService();
        int result = userservice.userRegit(registInfo);
        // A non-negative result counts as success. -4, then -6 or -7, then -8 each map to their
        // own message, and anything else gets a generic one.
        if(result >= 0)
        {
            // userInfo is set before what 1 is sent, because UserRegistHandler reads it when
            // saving the session.
            activity.userInfo = userservice.userLogin(registInfo.getLoginName(), registInfo.getPassword());
            activity.handler.sendEmptyMessage(1);
        } else
        if(result == -4)
            activity.showMessage("\u6B64\u624B\u673A\u53F7\u5DF2\u7ECF\u6CE8\u518C\uFF01");
        else
        if(result == -7 || result == -6)
            activity.showMessage("\u9A8C\u8BC1\u7801\u9519\u8BEF\uFF01");
        else
        if(result == -8)
        {
            activity.showMessage("\u9A8C\u8BC1\u7801\u5DF2\u8FC7\u671F\uFF0C\u8BF7\u91CD\u65B0\u83B7\u53D6\u9A8C\u8BC1\u7801\uFF01");
        } else
        {
            System.out.println(result);
            activity.showMessage("\u670D\u52A1\u5668\u7AEF\u7E41\u5FD9\uFF0C\u8BF7\u7A0D\u540E\u6CE8\u518C^_^");
        }
        // The progress dialog is dismissed after every outcome.
        activity.progressDialog.dismiss();
    }

    final UserRegistActivity activity;
    private final UserRequest registInfo;
}
