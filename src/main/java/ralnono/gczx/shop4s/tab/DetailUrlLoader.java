/*
 * Thread whose only work is to post one loadUrl call for the given WebView and URL back to the
 * activity's UI thread, so the load itself starts there.
 */
package ralnono.gczx.shop4s.tab;

import android.webkit.WebView;

class DetailUrlLoader extends Thread {
	DetailUrlLoader(IndexDetailActivity activity, WebView webView, String url) {
		this.activity = activity;
		this.webView = webView;
		this.url = url;
	}

	final IndexDetailActivity activity;

	private final WebView webView;
	private final String url;
	
	@Override
	public void run() {
		super.run();
		// WebView 只能在 UI 线程调用
		activity.runOnUiThread(new Runnable() {
			public void run() {
				webView.loadUrl(url);
			}
		});
	}
}
