/*
 * Handles the logged-in user screen. Back closes it, edit opens UserEditActivity on top, and exit
 * signs the user out.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;

class UserLogoutClickListener
    implements android.view.View.OnClickListener
{

    UserLogoutClickListener(UserLogoutActivity userlogoutactivity)
    {
        super();
        activity = userlogoutactivity;
    }

    public void onClick(View view)
    {
        switch(view.getId())
        {
        default:
            return;

        case R.id.userlogout_btn_back: 
            activity.finish();
            return;

        case R.id.userlogout_btn_edit: 
            activity.startActivity(new Intent(activity, UserEditActivity.class));
            return;

        case R.id.userlogout_btn_exit: 
            // Exit removes userguid and objUserInfo from the activity's dataStore. The autologin
            // and username keys written at login are left as they are.
            activity.dataStore.removeData("userguid");
            activity.dataStore.removeData("objUserInfo");
            activity.finish();
            break;
        }
    }

    final UserLogoutActivity activity;
}
