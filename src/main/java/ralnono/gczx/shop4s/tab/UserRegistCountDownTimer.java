/*
 * Drives the code-entry countdown for registration. It updates the countdown text every tick until
 * the user starts typing, and resets the controls when time runs out.
 */
package ralnono.gczx.shop4s.tab;

import android.os.CountDownTimer;
import android.view.View;
import ralnono.gczx.tool.PhoneValidator;

class UserRegistCountDownTimer extends CountDownTimer
{

    public UserRegistCountDownTimer(UserRegistActivity userregistactivity, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        activity = userregistactivity;
    }

    public void onFinish()
    {
        // The get-code button comes back only if the field still holds a valid number.
        // countDownTimer is cleared so the focus listener can show the button again.
        if(PhoneValidator.isMobileNO(activity.usernameEdit.getText().toString().trim()))
            activity.getCodeButton.setVisibility(View.VISIBLE);
        activity.isCounting = false;
        activity.countdownText.setText("");
        activity.countdownText.setVisibility(View.GONE);
        activity.countDownTimer = null;
    }

    public void onTick(long millisUntilFinished)
    {
        // UserRegistKeyListener sets isCounting on a key press, which freezes the text. Otherwise,
        // for example, 45300 ms left shows 45 seconds.
        if(!activity.isCounting)
            activity.countdownText.setText((new StringBuilder("\u9A8C\u8BC1\u7801\u5DF2\u53D1\u51FA\uFF0C\u8BF7\u5728")).append(millisUntilFinished / 1000L).append("\u79D2\u5185\u8F93\u5165\u3002").toString());
    }

    final UserRegistActivity activity;
}
