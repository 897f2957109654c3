/*
 * Background thread that fetches one hot-sale record by id from the application's shared instance
 * and, when its content is non-empty, wraps it in a div with 1.5em line height and loads it into
 * the WebView on the UI thread.
 */
package ralnono.gczx.shop4s.tab;

import android.text.TextUtils;
import android.webkit.WebView;

import ralnono.gczx.model.HotSale;

class HotSaleContentLoader extends Thread {

	HotSaleContentLoader(IndexDetailActivity activity, int hotSaleId, WebView webView) {
		super();
		this.activity = activity;
		this.hotSaleId = hotSaleId;
		this.webView = webView;
	}

	final IndexDetailActivity activity;

	private final int hotSaleId;
	private final WebView webView;

	@Override
	public void run() {
		super.run();
		HotSale hotSale = LingApplication.getAutoInstance().GetHotSaleDetail(hotSaleId);
		
		if (!TextUtils.isEmpty(hotSale.getHotSaleContent())) {
			// Each "%" becomes the HTML entity "&#37;", so "50%" is passed as "50&#37;" and still
			// displays as "50%".
			final String html = "<div style=\"line-height:1.5em;overflow:hidden;\">"
					+ hotSale.getHotSaleContent().replace("%", "&#37;") + "</div>";
			// WebView 只能在 UI 线程调用
			activity.runOnUiThread(new Runnable() {
				public void run() {
					webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
				}
			});
		}
	}

}
