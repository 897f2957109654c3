/*
 * Same behaviour as DetailProgressChromeClient: at progress 100 it sends message 3 to the
 * activity's detailHandler, which IndexDetailHandler handles by hiding progressDialog.
 */
package ralnono.gczx.shop4s.tab;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DetailProgressChromeClientSecond extends WebChromeClient {

	DetailProgressChromeClientSecond(IndexDetailActivity activity) {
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
