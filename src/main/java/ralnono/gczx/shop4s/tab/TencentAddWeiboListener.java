/*
 * Treats any non-null result from the Tencent weibo post as success and closes ShareInfoActivity.
 * A null result shows a failure message and leaves the screen open.
 */
package ralnono.gczx.shop4s.tab;

import com.tencent.weibo.sdk.android.a.HttpCallback;

/**
 * 腾讯微博发送结果
 */
class TencentAddWeiboListener implements HttpCallback {
	final ShareInfoActivity activity;

	TencentAddWeiboListener(ShareInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		if (result != null) {
			activity.showMessage("分享成功");
			activity.finish();
		} else {
			activity.showMessage("分享失败，请稍后再试");
		}
	}
}
