// Stand-in for the push SDK's message screen (cn.jpush.android.ui.PushActivity, not in the first commit):
// a video offer (VideoMessage), a web page (PageMessage) or an app download offer (AppDownloadMessage), driven by PushHandler.
// c/context hold the message id, b/pushMessage the message, i/handler the PushHandler (each pair is one value).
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
	String c;
	String context;
	PageMessage b;
	PushMessage pushMessage;
	PushHandler i;
	PushHandler handler;
	ProgressDialog progressDialog;
	r a;
	boolean f;
	private WebPushView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pushMessage = (PushMessage) getIntent().getSerializableExtra(PushUtil.EXTRA_MESSAGE);
		if (pushMessage == null) {
			finish();
			return;
		}
		c = context = pushMessage.messageId;
		i = handler = new PushHandler(this);
		if (pushMessage instanceof PageMessage) {
			b = (PageMessage) pushMessage;
		}
		if (pushMessage instanceof VideoMessage) {
			final WebActionCallback callback = new WebActionCallback(this);
			a = new r() {
				public void a() {
					callback.onDismiss();
				}

				public void b() {
					callback.onCancel();
				}

				public void onDismiss() {
					callback.onDismiss();
				}

				public void onCancel() {
					callback.onCancel();
				}

				public void onCloseWithReport() {
					callback.onCloseWithReport();
				}

				public void onOpenUrl() {
					callback.onOpenUrl();
				}
			};
			i.sendEmptyMessage(0);
		} else if (b != null) {
			i.sendEmptyMessage(2);
		} else {
			i.sendEmptyMessage(4);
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
	static void access$600(PushActivity activity) {
		activity.webView = new WebPushView(activity, activity.b);
		activity.webView.addCloseButton(new CloseClickListener(activity));
		activity.setContentView(activity.webView);
		activity.webView.loadUrl(activity.b.url);
	}

	/** after the portrait switch: the download offer (or, once downloaded, the install offer) */
	static void access$700(PushActivity activity) {
		AppDownloadMessage message = (AppDownloadMessage) activity.pushMessage;
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(activity);
		title.setText(message.title);
		layout.addView(title);
		Button download = new Button(activity);
		download.setText(message.downloadSucceeded ? "安装" : "下载");
		download.setOnClickListener(new DownloadClickListener(activity,
				new DownloadEntity(message.downloadSucceeded, message.downloadPath)));
		layout.addView(download);
		Button close = new Button(activity);
		close.setText("取消");
		close.setOnClickListener(new PushCloseClickListener(activity));
		layout.addView(close);
		activity.setContentView(layout);
	}
}
