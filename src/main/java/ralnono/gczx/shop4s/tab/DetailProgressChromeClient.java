/*
 * Chrome client that reports a finished page load to the detail activity: when progress reaches
 * 100 it sends message 3 to detailHandler, a code IndexDetailHandler handles by hiding
 * progressDialog.
 */
package ralnono.gczx.shop4s.tab;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DetailProgressChromeClient extends WebChromeClient {

	DetailProgressChromeClient(IndexDetailActivity activity) {
		super();
		this.activity = activity;
	}

	final IndexDetailActivity activity;

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			// 网页加载完成
			activity.detailHandler.sendEmptyMessage(3);
		}
		super.onProgressChanged(view, newProgress);
	}

}
