/*
 * Pairs a push message with the activity showing it; the context is cast to Activity, and the weak
 * reference lets that activity be collected.
 */
package cn.jpush.android.ui;

import android.app.Activity;
import android.content.Context;

import cn.jpush.android.data.PushMessage;

import java.lang.ref.WeakReference;

public final class ActivityHolder {
    private final WeakReference activityRef;
    private final PushMessage message;

    public ActivityHolder(Context context, PushMessage pushMessage) {
        activityRef = new WeakReference<>((Activity) context);
        message = pushMessage;
    }
}
