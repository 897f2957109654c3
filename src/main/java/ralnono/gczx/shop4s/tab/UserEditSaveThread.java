/*
 * Sends the edited UserInfo to the service on a background thread and reports the outcome to the
 * edit activity.
 */
package ralnono.gczx.shop4s.tab;

import ralnono.gczx.model.UserInfo;
import ralnono.gczx.service.UserService;

class UserEditSaveThread extends Thread
{

    UserEditSaveThread(UserEditActivity usereditactivity, UserInfo userinfo)
    {
        super();
        activity = usereditactivity;
        userInfo = userinfo;
    }

    public void run()
    {
        super.run();
        UserService userservice = new UserService();
        int result = userservice.userEdit(userInfo);
        System.out.println(result);
        // Only a positive result counts as success and posts what 1, so zero falls through to the
        // generic message. -2, -4 and -5 share one message, and -6 has its own.
        if(result > 0)
            activity.handler.sendEmptyMessage(1);
        else
        if(result == -2)
            activity.showMessage("\u9A8C\u8BC1\u7801\u9519\u8BEF\uFF01");
        else
        if(result == -4 || result == -5)
            activity.showMessage("\u9A8C\u8BC1\u7801\u9519\u8BEF\uFF01");
        else
        if(result == -6)
        {
            activity.showMessage("\u9A8C\u8BC1\u7801\u5DF2\u8FC7\u671F\uFF0C\u8BF7\u91CD\u65B0\u83B7\u53D6\u9A8C\u8BC1\u7801\uFF01");
        } else
        {
            System.out.println(result);
            activity.showMessage("\u670D\u52A1\u5668\u7AEF\u7E41\u5FD9\uFF0C\u8BF7\u7A0D\u540E\u6CE8\u518C^_^");
        }
        // The progress dialog is dismissed after any outcome.
        activity.progressDialog.dismiss();
    }

    final UserEditActivity activity;
    private final UserInfo userInfo;
}
