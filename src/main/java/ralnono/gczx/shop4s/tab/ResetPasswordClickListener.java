/*
 * Routes taps on the reset-password screen. Back closes the activity. Get-code checks the trimmed
 * phone number and asks the activity to request a code, or shows a message if the number is
 * invalid. The reset button validates input and then starts the reset with the activity's
 * resetRequest.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;
import ralnono.gczx.tool.PhoneValidator;

class ResetPasswordClickListener
    implements android.view.View.OnClickListener
{

    ResetPasswordClickListener(UserResetPasswordActivity userresetpasswordactivity)
    {
        super();
        activity = userresetpasswordactivity;
    }

    public void onClick(View view)
    {
        switch(view.getId())
        {
        default:
            return;

        case R.id.resetpassword_btn_back: 
            activity.finish();
            return;

        case R.id.resetpassword_btn_getcode: 
            if(PhoneValidator.isMobileNO(activity.usernameEdit.getText().toString().trim()))
            {
                activity.requestVerifyCode(activity.usernameEdit.getText().toString().trim());
                return;
            } else
            {
                activity.showMessage("\u8BF7\u6B63\u786E\u586B\u519911\u4F4D\u624B\u673A\u53F7");
                return;
            }

        case R.id.resetpassword_btn_resetpwd: 
            // Only the reset button breaks out of the switch to reach the validation below; every
            // other id has already returned.
            break;
        }
        if(activity.validateInput())
            activity.startReset(activity.resetRequest);
    }

    final UserResetPasswordActivity activity;
}
