/*
 * Handles taps on the profile edit screen. Back closes it. Get-code validates the phone field and
 * requests a code. Save builds a UserInfo that carries the user's GUID plus only the changed
 * fields, and hands it to saveUser.
 */
package ralnono.gczx.shop4s.tab;

import android.text.TextUtils;
import android.view.View;
import ralnono.gczx.model.UserInfo;
import ralnono.gczx.tool.PhoneValidator;

class UserEditClickListener
    implements android.view.View.OnClickListener
{

    UserEditClickListener(UserEditActivity usereditactivity)
    {
        super();
        activity = usereditactivity;
    }

    public void onClick(View view)
    {
        switch(view.getId())
        {
        default:
            return;

        case R.id.useredit_btn_back: 
            activity.finish();
            return;

        case R.id.useredit_btn_getcode: 
            if(PhoneValidator.isMobileNO(activity.telEdit.getText().toString().trim()))
            {
                activity.requestVerifyCode(activity.telEdit.getText().toString().trim());
                return;
            } else
            {
                activity.showMessage("\u8BF7\u6B63\u786E\u586B\u519911\u4F4D\u624B\u673A\u53F7");
                return;
            }

        case R.id.useredit_btn_save: 
            if(activity.validateInput())
            {
                UserInfo userinfo = new UserInfo();
                userinfo.setUserGUID(activity.userInfo.getUserGUID());
                // When the trimmed phone field differs from the current login name, the new number
                // is sent as both login name and mobile phone, together with the entered code. If
                // the field still equals the login name, this branch is skipped.
                if(!activity.userInfo.getLoginName().equals(activity.telEdit.getText().toString().trim()))
                {
                    userinfo.setLoginName(activity.telEdit.getText().toString().trim());
                    userinfo.setMobilePhone(activity.telEdit.getText().toString().trim());
                    userinfo.setVerifyCode(activity.codeEdit.getText().toString().trim());
                    // The nickname is added only if non-empty, so a blank field leaves it unset in
                    // the request.
                    if(!TextUtils.isEmpty(activity.nicknameEdit.getText().toString().trim()))
                        userinfo.setNickName(activity.nicknameEdit.getText().toString().trim());
                    activity.saveUser(userinfo);
                    return;
                }
                // With an unchanged phone, a save is sent only when a nickname is given. An
                // unchanged phone with a blank nickname sends nothing.
                if(!TextUtils.isEmpty(activity.nicknameEdit.getText().toString().trim()))
                {
                    userinfo.setNickName(activity.nicknameEdit.getText().toString().trim());
                    activity.saveUser(userinfo);
                    return;
                }
            }
            // Also reached when validateInput fails, so nothing is sent.
            break;
        }
    }

    final UserEditActivity activity;
}
