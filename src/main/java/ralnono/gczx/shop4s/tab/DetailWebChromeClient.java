package ralnono.gczx.shop4s.tab;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DetailWebChromeClient extends WebChromeClient
{

    DetailWebChromeClient(SaleActivityDetailActivity saleactivitydetailactivity)
    {
        super();
        activity = saleactivitydetailactivity;
    }

    /**
     * Progress 100 means the page finished loading. Message 2 makes DetailHandler dismiss the
     * progress dialog.
     */
    public void onProgressChanged(WebView webview, int i)
    {
        if(i == 100)
            activity.handler.sendEmptyMessage(2);
        super.onProgressChanged(webview, i);
    }

    final SaleActivityDetailActivity activity;
}
