/*
 * Requests a verification code on a background thread for the reset-password screen, using the
 * phone passed in.
 */
package ralnono.gczx.shop4s.tab;

import ralnono.gczx.service.UserService;

class ResetPasswordCodeThread extends Thread
{

    ResetPasswordCodeThread(UserResetPasswordActivity userresetpasswordactivity, String phone)
    {
        super();
        activity = userresetpasswordactivity;
        this.phone = phone;
    }

    public void run()
    {
        super.run();
        UserService userservice = new UserService();
        int result = userservice.sendValideCode(phone, 2);
        // A non-negative result posts what 0 to the activity's handler, which starts the
        // countdown. -3 shows its own message, and any other negative result shows a generic one.
        if(result >= 0)
            activity.handler.sendEmptyMessage(0);
        else
        if(result == -3)
            activity.showMessage("\u6B64\u624B\u673A\u53F7\u672A\u6CE8\u518C\uFF01");
        else
            activity.showMessage("\u670D\u52A1\u5668\u7AEF\u7E41\u5FD9\uFF0C\u8BF7\u7A0D\u540E\u6CE8\u518C^_^");
        // The progress dialog is dismissed on every path, after the result has been handled.
        activity.progressDialog.dismiss();
    }

    final UserResetPasswordActivity activity;
    private final String phone;
}
