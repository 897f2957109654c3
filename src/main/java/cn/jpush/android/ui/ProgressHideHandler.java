package cn.jpush.android.ui;

import android.os.Handler;
import android.os.Message;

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
            // 8 is View.GONE
            owner.progressBar.setVisibility(8);
        }
    }
}
