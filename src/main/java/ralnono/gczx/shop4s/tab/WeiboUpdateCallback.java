/*
 * Reports the outcome of a Sina weibo post. Any completed response counts as success, whatever its
 * content, and closes ShareInfoActivity; an error only shows a message.
 */
package ralnono.gczx.shop4s.tab;

import com.weibo.sdk.android.RequestListener;

/**
 * 新浪微博发送结果（可能不在UI线程，用showMessage提示）
 */
class WeiboUpdateCallback implements RequestListener {
	final ShareInfoActivity activity;

	WeiboUpdateCallback(ShareInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(String response) {
		activity.showMessage("分享成功");
		activity.finish();
	}

	@Override
	public void onError(Exception e) {
		activity.showMessage("分享失败，请稍后再试");
	}
}
