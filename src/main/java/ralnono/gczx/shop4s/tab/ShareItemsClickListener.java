/*
 * Passes the index of the tapped WeChat dialog item straight to shareToWeixin with no mapping, so
 * the order of the items in the dialog decides the target.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

/**
 * 微信分享对话框：0 分享给好友，1 分享到朋友圈
 */
class ShareItemsClickListener implements DialogInterface.OnClickListener {
	final ShareInfoActivity activity;

	ShareItemsClickListener(ShareInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.shareToWeixin(which);
	}
}
