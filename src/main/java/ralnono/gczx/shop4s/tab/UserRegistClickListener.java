/*
 * Handles taps on the registration screen. Get-code checks the trimmed phone and requests a code.
 * Back returns to login. The regist button validates input and starts registration with
 * registRequest.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;
import ralnono.gczx.tool.PhoneValidator;

class UserRegistClickListener
    implements android.view.View.OnClickListener
{

    UserRegistClickListener(UserRegistActivity userregistactivity)
    {
        super();
        activity = userregistactivity;
    }

    public void onClick(View view)
    {
        switch(view.getId())
        {
        default:
            return;

        case R.id.userregist_btn_getcode: 
            if(PhoneValidator.isMobileNO(activity.usernameEdit.getText().toString().trim()))
            {
                activity.requestVerifyCode(activity.usernameEdit.getText().toString().trim());
                return;
            } else
            {
                activity.showMessage("\u8BF7\u6B63\u786E\u586B\u519911\u4F4D\u624B\u673A\u53F7");
                return;
            }

        case R.id.userregist_btn_back: 
            // The registration screen finishes and login is started again, mirroring how the login
            // screen finishes when it opens registration.
            activity.finish();
            activity.startActivity(new Intent(activity, UserLoginActivity.class));
            return;

        case R.id.userregist_btn_regist: 
            // Only the regist button breaks out to the validation below; all other ids have
            // already returned.
            break;
        }
        if(activity.validateInput())
            activity.startRegist(activity.registRequest);
    }

    final UserRegistActivity activity;
}
