/*
 * Builds one recommendation text from the app name and the ImagePathWeb network setting, then
 * routes it by view id. SMS and email go out through system intents. The three social buttons all
 * open ShareInfoActivity with the text in the ShareContent extra.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ralnono.gczx.tool.ConfigUtil;

/**
 * 推荐给朋友：短信、邮件直接发送推荐语，微博和微信交给分享页
 */
class ShareClickListener implements View.OnClickListener {
	final AppShareActivity activity;

	ShareClickListener(AppShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String appName = activity.getResources().getString(R.string.app_name);
		// The text is built on every click, back included, because it is computed before the
		// switch.
		String content = "推荐你使用" + appName + "，下载地址："
				+ ConfigUtil.getNetConfigProperties("ImagePathWeb");
		switch (v.getId()) {
		case R.id.sharetofriend_btn_back:
			activity.finish();
			break;
		case R.id.sharetofriend_imgv_share_sms:
			// smsto: with no number fills in only the message body, so the user enters the
			// recipient.
			Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
			smsIntent.putExtra("sms_body", content);
			activity.startActivity(smsIntent);
			break;
		case R.id.sharetofriend_imgv_share_email:
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
			emailIntent.putExtra(Intent.EXTRA_TEXT, content);
			// The chooser lets the user pick among the apps that accept a text/plain send.
			activity.startActivity(Intent.createChooser(emailIntent, "发送邮件"));
			break;
		case R.id.sharetofriend_imgv_share_qq:
		// These three ids fall through to one case, so ShareInfoActivity receives the same content
		// for each.
		case R.id.sharetofriend_imgv_share_weibo:
		case R.id.sharetofriend_imgv_share_weixin:
			Intent shareIntent = new Intent(activity, ShareInfoActivity.class);
			shareIntent.putExtra("ShareContent", content);
			activity.startActivity(shareIntent);
			break;
		}
	}
}
