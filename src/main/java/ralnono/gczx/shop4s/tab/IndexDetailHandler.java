/*
 * Main-thread handler for the detail screen's WebView and progress dialog. Code 0 loads the news
 * href, or a fixed placeholder page when the href is null or empty, and then dismisses the dialog;
 * code 2 loads the href or, with no href, only dismisses; code 3, sent by the chrome clients at
 * full progress, hides the dialog.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;

import ralnono.gczx.tool.ConfigUtil;

class IndexDetailHandler extends Handler {

	IndexDetailHandler(IndexDetailActivity activity) {
		super();
		this.activity = activity;
	}

	final IndexDetailActivity activity;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			if (activity.newsInfo.getHref() == null || activity.newsInfo.getHref().equals("")) {
				String htmlContent = "<p>暂无活动信息~</p>";
				activity.urlWebView.loadDataWithBaseURL("", htmlContent, "text/html", "utf-8", "");
			} else {
				// The printed text puts the ImagePathWeb setting before the href, while the
				// WebView loads the bare href.
				System.out.println(ConfigUtil.getNetConfigProperties("ImagePathWeb") + activity.newsInfo.getHref());
				activity.urlWebView.loadUrl(activity.newsInfo.getHref());
			}
			activity.progressDialog.dismiss();
			break;
		case 2:
			if (activity.newsInfo.getHref() == null || activity.newsInfo.getHref().equals("")) {
				activity.progressDialog.dismiss();
			} else {
				activity.urlWebView.loadUrl(activity.newsInfo.getHref());
			}
			break;
		case 3:
			// hide keeps the dialog object, so it can be shown again without being rebuilt.
			activity.progressDialog.hide();
			break;
		default:
			break;
		}
	}
}
