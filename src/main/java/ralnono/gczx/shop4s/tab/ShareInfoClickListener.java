/*
 * Reads the text from contentEdit, which the user may have edited, trimmed, on each click, and
 * sends it by the chosen channel. SMS and email use system intents, the two weibo buttons call the
 * activity's share methods, and WeChat only opens dialog 1.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 分享页的返回和各分享方式
 */
class ShareInfoClickListener implements View.OnClickListener {
	final ShareInfoActivity activity;

	ShareInfoClickListener(ShareInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The text is trimmed before any case runs, so a message of only spaces is sent as an
		// empty string.
		String content = activity.contentEdit.getText().toString().trim();
		switch (v.getId()) {
		case R.id.shareinfo_btn_back:
			activity.finish();
			break;
		case R.id.shareinfo_imgv_share_sms:
			Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
			smsIntent.putExtra("sms_body", content);
			activity.startActivity(smsIntent);
			break;
		case R.id.shareinfo_imgv_share_email:
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			// The subject is the app name, the same as in ShareClickListener's email.
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
			emailIntent.putExtra(Intent.EXTRA_TEXT, content);
			activity.startActivity(Intent.createChooser(emailIntent, "发送邮件"));
			break;
		case R.id.shareinfo_imgv_share_qq:// 腾讯微博
			activity.shareToTencentWeibo(content);
			break;
		case R.id.shareinfo_imgv_share_weibo:// 新浪微博
			activity.shareToWeibo(activity, content);
			break;
		case R.id.shareinfo_imgv_share_weixin:// 微信：选择好友或朋友圈
			activity.showDialog(1);
			break;
		}
	}
}
