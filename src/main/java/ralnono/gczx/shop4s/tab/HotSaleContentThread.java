package ralnono.gczx.shop4s.tab;

import android.webkit.WebView;

import ralnono.gczx.model.HotSale;

/**
 * Fetches hot sale details off the UI thread; message 0 shows the content in the WebView on the UI
 * thread.
 */
class HotSaleContentThread extends Thread {
	final HotSaleDetailActivity activity;

	private final int hotSaleId;
	private final WebView webView;
	
	HotSaleContentThread(HotSaleDetailActivity activity, int hotSaleId, WebView webView) {
		this.activity = activity;
		this.hotSaleId = hotSaleId;
		this.webView = webView;
	}

	@Override
	public void run() {
		super.run();
		
		// 获得活动详细信息
		HotSale hotSale = LingApplication.getAutoInstance().GetHotSaleDetail(hotSaleId);
		
		// The autotype id is copied into the activity's hot sale for the share link, and the
		// content for the handler, which shows a placeholder when there is none.
		activity.hotSale.setHotsaleAutotypeId(hotSale.getHotsaleAutotypeId());
		activity.hotSale.setHotSaleContent(hotSale.getHotSaleContent());
		activity.handler.sendEmptyMessage(0);
    }
}
