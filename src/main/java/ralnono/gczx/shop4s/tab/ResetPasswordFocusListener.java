/*
 * Checks the phone field when it loses focus and shows or hides the get-code controls to match.
 */
package ralnono.gczx.shop4s.tab;

import android.text.TextUtils;
import android.view.View;
import ralnono.gczx.tool.PhoneValidator;

class ResetPasswordFocusListener
    implements android.view.View.OnFocusChangeListener
{

    ResetPasswordFocusListener(UserResetPasswordActivity userresetpasswordactivity)
    {
        super();
        activity = userresetpasswordactivity;
    }

    public void onFocusChange(View view, boolean hasFocus)
    {
        // Runs only when focus leaves and the trimmed field is non-empty, so an empty field never
        // triggers the error message.
        if(!hasFocus && !TextUtils.isEmpty(activity.usernameEdit.getText().toString().trim()))
        {
            if(PhoneValidator.isMobileNO(activity.usernameEdit.getText().toString().trim()))
            {
                // A non-null countDownTimer means a countdown is still running, so the get-code
                // controls are not shown again while it exists.
                if(activity.countDownTimer == null)
                {
                    activity.getCodeLayout.setVisibility(View.VISIBLE);
                    activity.getCodeButton.setVisibility(View.VISIBLE);
                }
            } else
            {
                // An invalid number shows a message and hides the get-code button.
                activity.showMessage("\u8BF7\u586B\u5199\u6B63\u786E\u768411\u4F4D\u624B\u673A\u53F7\u7801\uFF01");
                activity.getCodeButton.setVisibility(View.GONE);
            }
        }
    }

    final UserResetPasswordActivity activity;
}
