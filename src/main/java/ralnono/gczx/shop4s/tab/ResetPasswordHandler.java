/*
 * Applies background-thread results on the handler's thread. what 0 switches the screen into
 * code-entry mode and starts a countdown. what 1 closes the activity, and any other value is
 * ignored.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ResetPasswordHandler extends Handler
{

    ResetPasswordHandler(UserResetPasswordActivity userresetpasswordactivity)
    {
        super();
        activity = userresetpasswordactivity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch(message.what)
        {
        case 0:
            activity.getCodeButton.setVisibility(View.GONE);
            activity.countdownText.setVisibility(View.VISIBLE);
            activity.inputCodeLayout.setVisibility(View.VISIBLE);
            // The timer is stored on the activity so the focus and key listeners can see that a
            // countdown is running; it runs 91000 ms with 1000 ms ticks.
            activity.countDownTimer = new ResetPasswordCountDownTimer(activity, 91000L, 1000L);
            activity.countDownTimer.start();
            break;

        case 1:
            activity.finish();
            break;

        default:
            break;
        }
    }

    final UserResetPasswordActivity activity;
}
