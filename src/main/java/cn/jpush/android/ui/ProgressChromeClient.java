/*
 * Drives a page-load progress bar: each progress callback makes the bar visible and sets its
 * value, and reaching 100 schedules a hide through a ProgressHideHandler half a second later. A
 * null bar turns every callback into a no-op.
 */
package cn.jpush.android.ui;

import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class ProgressChromeClient extends WebChromeClient {
    final ProgressBar progressBar;
    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * creates this client.
     */
    private Handler handler = new ProgressHideHandler(this);

    public ProgressChromeClient(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        if (progressBar != null) {
            if (progressBar.getVisibility() != View.VISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);
            if (progressBar.getProgress() == 100) {
                handler.sendEmptyMessageDelayed(0, 500L);
            }
        }
    }
}
