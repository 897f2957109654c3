/*
 * Finishes Tencent weibo authorization for ShareInfoActivity. On success it saves the token under
 * the given context, sets tencentAuthorized, and calls shareToTencentWeibo again with the current
 * trimmed text.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Context;

import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;

/**
 * 腾讯微博授权：保存ACCESS_TOKEN后发送分享内容
 */
class TencentRegisterListener implements OnAuthListener {
	final ShareInfoActivity activity;
	private final Context context;

	TencentRegisterListener(ShareInfoActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onAuthPassed(String name, String accessToken) {
		com.tencent.weibo.sdk.android.a.b.j.saveSharePersistent(context, "ACCESS_TOKEN", accessToken);
		// The flag is set before the retry, so shareToTencentWeibo already sees it as true.
		activity.tencentAuthorized = true;
		activity.shareToTencentWeibo(activity.contentEdit.getText().toString().trim());
	}

	@Override
	public void onAuthFail(int result, String error) {
		// On failure nothing is saved and tencentAuthorized is left as it was.
		activity.showMessage("腾讯微博授权失败");
	}
}
