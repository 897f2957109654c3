/*
 * Handler that resets its owner's progress bar to 0 and hides it with GONE on any message,
 * ignoring what and arguments; a null bar is skipped.
 */
package cn.jpush.android.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ProgressHideHandler extends Handler {
    final ProgressChromeClient owner;

    ProgressHideHandler(ProgressChromeClient owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (owner.progressBar != null) {
            owner.progressBar.setProgress(0);
            owner.progressBar.setVisibility(View.GONE);
        }
    }
}
