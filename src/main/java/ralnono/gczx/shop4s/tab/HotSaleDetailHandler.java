/*
 * Runs on the UI thread for the hot sale detail screen. Message 0, sent once the content has been
 * fetched, renders it into the WebView. Message 2, sent when the page finishes loading, closes the
 * progress dialog.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;

class HotSaleDetailHandler extends Handler {
	final HotSaleDetailActivity activity;

	HotSaleDetailHandler(HotSaleDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch (msg.what) {
		case 0:
			// Null or empty content falls back to this placeholder paragraph.
			String strContent = "<p>暂无活动信息~</p>";
			
			if((activity.hotSale.getHotSaleContent() != null) && !activity.hotSale.getHotSaleContent().equals("")){
				// Uses the same wrapper and % escaping as HotSaleContentLoader.
				strContent = "<div style=\"line-height:1.5em;overflow:hidden;\">" + activity.hotSale.getHotSaleContent().replace("%", "&#37;") + "</div>";
			}
			
			activity.contentWebView.loadDataWithBaseURL("", strContent, "text/html", "utf-8", "");
			activity.progressDialog.dismiss();
			break;
		case 2:
			activity.progressDialog.dismiss();
			break;
		}
	}
}
