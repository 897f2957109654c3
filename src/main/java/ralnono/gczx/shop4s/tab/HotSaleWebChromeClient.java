package ralnono.gczx.shop4s.tab;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Watches page loading in the detail WebView and sends message 2 at full progress, which makes
 * HotSaleDetailHandler close the progress dialog.
 */
class HotSaleWebChromeClient extends WebChromeClient {
	final HotSaleDetailActivity activity;

	HotSaleWebChromeClient(HotSaleDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onProgressChanged(WebView view, int newProgress){
		if(newProgress == 100){
			activity.handler.sendEmptyMessage(2);
		}
        super.onProgressChanged(view, newProgress);
    }
}
