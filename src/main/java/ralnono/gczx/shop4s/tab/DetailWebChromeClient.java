/*
 * Watches the web view's loading progress. Once it reaches 100, it posts message 2 to the detail
 * activity's handler, which dismisses the progress dialog.
 */
package ralnono.gczx.shop4s.tab;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DetailWebChromeClient extends WebChromeClient
{

    DetailWebChromeClient(SaleActivityDetailActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onProgressChanged(WebView view, int newProgress)
    {
        if(newProgress == 100)
            activity.handler.sendEmptyMessage(2);
        super.onProgressChanged(view, newProgress);
    }

    final SaleActivityDetailActivity activity;
}
