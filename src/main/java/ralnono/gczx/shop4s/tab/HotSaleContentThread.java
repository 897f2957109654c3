package ralnono.gczx.shop4s.tab;

import android.webkit.WebView;

import ralnono.gczx.model.HotSale;

/**
 * Fetches hot sale details off the UI thread and loads the content into the given WebView.
 */
class HotSaleContentThread extends Thread {
	final HotSaleDetailActivity activity;

	private final int hotSaleId;
	private final WebView webView;
	
	HotSaleContentThread(HotSaleDetailActivity hotsaledetailactivity, int i, WebView webview) {
		activity = hotsaledetailactivity;
		hotSaleId = i;
		webView = webview;
	}

	@Override
	public void run() {
		super.run();
		
		// 获得活动详细信息
		HotSale hotSale = LingApplication.getAutoInstance().GetHotSaleDetail(hotSaleId);
		
		// Only the autotype id is copied into the activity's hot sale. The share link is built
		// from it.
		activity.hotSale.setHotsaleAutotypeId(hotSale.getHotsaleAutotypeId());
		// hotSale and its content must be non-null here, or this thread throws.
		String strContent = "<div style=\"line-height:1.5em;overflow:hidden;\">" + hotSale.getHotSaleContent().replace("%", "&#37;") + "</>";
		webView.loadDataWithBaseURL("", strContent, "text/html", "utf-8", "");
    }
}
