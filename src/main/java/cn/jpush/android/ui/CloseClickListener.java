/*
 * Close-button handler: reports action 1006 for the activity's message id, using the activity as
 * context, and only then finishes the activity.
 */
package cn.jpush.android.ui;

import android.view.View;

import cn.jpush.android.service.PushReporter;

final class CloseClickListener implements View.OnClickListener {
    final PushActivity activity;

    CloseClickListener(PushActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PushReporter.reportAction(activity.messageId, 1006, activity);
        activity.finish();
    }
}
