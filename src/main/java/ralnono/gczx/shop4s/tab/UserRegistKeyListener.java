/*
 * Freezes the countdown text once the user presses a key in the watched view while a countdown is
 * visible and running; the key event itself is not consumed.
 */
package ralnono.gczx.shop4s.tab;

import android.view.KeyEvent;
import android.view.View;

class UserRegistKeyListener
    implements android.view.View.OnKeyListener
{

    UserRegistKeyListener(UserRegistActivity userregistactivity)
    {
        super();
        activity = userregistactivity;
    }

    public boolean onKey(View view, int keyCode, KeyEvent event)
    {
        if(activity.countdownText.getVisibility() == View.VISIBLE && activity.countDownTimer != null)
            activity.isCounting = true;
        return false;
    }

    final UserRegistActivity activity;
}
