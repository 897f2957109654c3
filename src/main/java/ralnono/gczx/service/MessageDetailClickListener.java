/*
 * Dispatches taps on the detail screen's buttons by view id. Back finishes the activity, share
 * opens ShareInfoActivity with a text that points to the record's web page, and call shows dialog
 * 1 so the user can confirm.
 */
package ralnono.gczx.service;

import android.content.Intent;
import android.view.View;

import ralnono.gczx.shop4s.tab.R;
import ralnono.gczx.shop4s.tab.ShareInfoActivity;
import ralnono.gczx.tool.ConfigUtil;

/**
 * 点击操作监视器
 */
class MessageDetailClickListener implements View.OnClickListener{
	final MessageActivity activity;

	MessageDetailClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		switch(v.getId()){
		case R.id.servicemsgdetail_btn_back:
			activity.finish();
			break;
		case R.id.servicemsgdetail_btn_share:
			//调用分享界面
			Intent shareIntent = new Intent(activity, ShareInfoActivity.class);
			
			// The text is the title in 《》, then the ImagePathWeb host with
			// /hotsales/details.aspx?hid= and the record id, then the app name, so a record id of
			// 42 ends the link with hid=42.
			shareIntent.putExtra("ShareContent", "快看这篇文章《" + activity.hotSaleInfo.getHotSaleTitle() + "》" +
					ConfigUtil.getNetConfigProperties("ImagePathWeb") + "/hotsales/details.aspx?hid=" + activity.hotSaleInfo.getHotSaleId() +
					"(分享自：" + activity.getResources().getString(R.string.app_name) + "掌上4s店)");
			
			activity.startActivity(shareIntent);
			break;
		case R.id.servicemsgdetail_btn_call:
			activity.showDialog(1);
			break;
		}
		
	}
}
