/*
 * When Sina weibo authorization completes, it builds the static ShareInfoActivity.weiboClient from
 * the bundle's access_token and expires_in strings and retries the share with the current trimmed
 * text. Because the field is static, every instance shares it.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Bundle;

import com.weibo.sdk.android.AuthListener;

/**
 * 新浪微博授权：保存授权后发送分享内容
 */
class WeiboAuthListener implements AuthListener {
	final ShareInfoActivity activity;

	WeiboAuthListener(ShareInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Bundle values) {
		ShareInfoActivity.weiboClient = new com.weibo.sdk.android.a_2(
				values.getString("access_token"), values.getString("expires_in"));
		activity.shareToWeibo(activity, activity.contentEdit.getText().toString().trim());
	}

	@Override
	public void onCancel() {
		activity.showMessage("已取消新浪微博授权");
	}
}
