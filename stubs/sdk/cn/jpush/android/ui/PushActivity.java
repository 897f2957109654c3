// Stand-in for the push SDK's message screen (cn.jpush.android.ui.PushActivity, not in the first commit):
// a video offer (VideoMessage), a web page (PageMessage) or an app download offer (AppDownloadMessage), driven by PushHandler.
package cn.jpush.android.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.data.AppDownloadMessage;
import cn.jpush.android.data.DownloadEntity;
import cn.jpush.android.data.PageMessage;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.data.VideoMessage;
import cn.jpush.android.util.PushUtil;

public class PushActivity extends Activity {
	String messageId;
	PushMessage pushMessage;
	PushHandler handler;
	ProgressDialog progressDialog;
	PushActionCallback videoListener;
	boolean playingVideo;
	private WebPushView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pushMessage = (PushMessage) getIntent().getSerializableExtra(PushUtil.EXTRA_MESSAGE);
		if (pushMessage == null) {
			finish();
			return;
		}
		messageId = pushMessage.messageId;
		handler = new PushHandler(this);
		if (pushMessage instanceof VideoMessage) {
			videoListener = new WebActionCallback(this);
			handler.sendEmptyMessage(0);
		} else if (pushMessage instanceof PageMessage) {
			handler.sendEmptyMessage(2);
		} else {
			handler.sendEmptyMessage(4);
		}
	}

	@Override
	protected void onDestroy() {
		if (webView != null) {
			webView.destroy();
		}
		super.onDestroy();
	}

	/** after the portrait switch: the web page */
	void showWebPage() {
		PageMessage page = (PageMessage) pushMessage;
		webView = new WebPushView(this, page);
		webView.addCloseButton(new CloseClickListener(this));
		setContentView(webView);
		webView.loadUrl(page.url);
	}

	/** after the portrait switch: the download offer (or, once downloaded, the install offer) */
	void showDownloadOffer() {
		AppDownloadMessage message = (AppDownloadMessage) pushMessage;
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(message.title);
		layout.addView(title);
		Button download = new Button(this);
		download.setText(message.downloadSucceeded ? "安装" : "下载");
		download.setOnClickListener(new DownloadClickListener(this,
				new DownloadEntity(message.downloadSucceeded, message.downloadPath)));
		layout.addView(download);
		Button close = new Button(this);
		close.setText("取消");
		close.setOnClickListener(new PushCloseClickListener(this));
		layout.addView(close);
		setContentView(layout);
	}
}
