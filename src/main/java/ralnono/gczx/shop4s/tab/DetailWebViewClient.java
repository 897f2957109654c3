/*
 * WebView client that intercepts each link navigation and passes it to IndexDetailActivity.loadUrl
 * instead of letting the WebView follow it.
 */
package ralnono.gczx.shop4s.tab;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailWebViewClient extends WebViewClient {

	DetailWebViewClient(IndexDetailActivity activity) {
		super();
		this.activity = activity;
	}

	final IndexDetailActivity activity;

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		IndexDetailActivity.loadUrl(activity, view, url);
		// Returning true tells the WebView the navigation is handled here.
		return true;
	}

}
