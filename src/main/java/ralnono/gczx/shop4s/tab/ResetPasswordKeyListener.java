/*
 * Sets the activity's isCounting flag on any key press in the watched view, as long as the
 * countdown text is visible and a timer exists.
 */
package ralnono.gczx.shop4s.tab;

import android.view.KeyEvent;
import android.view.View;

class ResetPasswordKeyListener
    implements android.view.View.OnKeyListener
{

    ResetPasswordKeyListener(UserResetPasswordActivity userresetpasswordactivity)
    {
        super();
        activity = userresetpasswordactivity;
    }

    public boolean onKey(View view, int keyCode, KeyEvent event)
    {
        if(activity.countdownText.getVisibility() == View.VISIBLE && activity.countDownTimer != null)
            activity.isCounting = true;
        // Returning false leaves the key event unconsumed, so normal typing still happens.
        return false;
    }

    final UserResetPasswordActivity activity;
}
