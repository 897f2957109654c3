/*
 * Routes taps on the login screen to password reset, registration, login or back.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;

class UserLoginClickListener
    implements android.view.View.OnClickListener
{

    UserLoginClickListener(UserLoginActivity userloginactivity)
    {
        super();
        activity = userloginactivity;
    }

    public void onClick(View view)
    {
        switch(view.getId())
        {
        default:
            return;

        // Reset opens on top without finishing, so the login screen stays underneath.
        case R.id.userlogin_btn_resetpwd: 
            activity.startActivity(new Intent(activity, UserResetPasswordActivity.class));
            return;

        case R.id.userlogin_btn_regist: 
            // The login activity finishes before registration starts, so going back does not
            // return here. Instead, the registration screen's back button opens login again.
            activity.finish();
            activity.startActivity(new Intent(activity, UserRegistActivity.class));
            return;

        case R.id.userlogin_btn_login: 
            // Login starts only when validateInput passes, and it uses the activity's
            // loginRequest.
            if(activity.validateInput())
                activity.startLogin(activity.loginRequest);
            return;

        case R.id.userlogin_btn_back: 
            activity.finish();
            break;
        }
    }

    final UserLoginActivity activity;
}
