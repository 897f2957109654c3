/*
 * Keeps the get-code button disabled while it runs. Each tick rewrites the same fixed text, and
 * finishing re-enables the button and clears the text.
 */
package ralnono.gczx.shop4s.tab;

import android.os.CountDownTimer;

class UserEditCountDownTimer extends CountDownTimer
{

    public UserEditCountDownTimer(UserEditActivity usereditactivity, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        activity = usereditactivity;
    }

    public void onFinish()
    {
        activity.getCodeButton.setEnabled(true);
        activity.countdownText.setText("");
        // Clearing the field marks that no countdown is running.
        activity.countDownTimer = null;
    }

    public void onTick(long millisUntilFinished)
    {
        activity.countdownText.setText("\u9A8C\u8BC1\u7801\u5DF2\u53D1\u51FA,\u8BF7\u8F93\u5165");
    }

    final UserEditActivity activity;
}
