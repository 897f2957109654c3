/*
 * Requests a registration verification code for the given phone on a background thread.
 */
package ralnono.gczx.shop4s.tab;

import ralnono.gczx.service.UserService;

class UserRegistCodeThread extends Thread
{

    UserRegistCodeThread(UserRegistActivity userregistactivity, String phone)
    {
        super();
        activity = userregistactivity;
        this.phone = phone;
    }

    public void run()
    {
        super.run();
        UserService userservice = new UserService();
        int result = userservice.sendValideCode(phone, 1);
        // A non-negative result sends what 0 to start the countdown, while -6 and other negative
        // results show separate messages. The progress dialog is dismissed afterwards in every
        // case.
        if(result >= 0)
            activity.handler.sendEmptyMessage(0);
        else
        if(result == -6)
            activity.showMessage("\u6B64\u624B\u673A\u53F7\u5DF2\u7ECF\u6CE8\u518C\uFF01");
        else
            activity.showMessage("\u670D\u52A1\u5668\u7AEF\u7E41\u5FD9\uFF0C\u8BF7\u7A0D\u540E\u6CE8\u518C^_^");
        activity.progressDialog.dismiss();
    }

    final UserRegistActivity activity;
    private final String phone;
}
