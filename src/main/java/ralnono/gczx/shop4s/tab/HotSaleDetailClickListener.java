/*
 * Handles the three buttons on the hot sale detail screen, keyed by view id. Back finishes the
 * activity, share opens ShareInfoActivity with a prepared message, and call opens dialog 1.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;

import ralnono.gczx.tool.ConfigUtil;

class HotSaleDetailClickListener implements View.OnClickListener {
	final HotSaleDetailActivity activity;

	HotSaleDetailClickListener(HotSaleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hotsaledetail_btn_back:
			activity.finish();
			break;
		case R.id.hotsaledetail_btn_share:
			Intent intent = new Intent(activity, ShareInfoActivity.class);
			
			// The link joins the configured web image path, the detail page and the autotype id
			// that HotSaleContentThread copies into activity.hotSale, with the app name appended.
			String strshare = "快看这篇文章《" + activity.hotSale.getHotSaleTitle() + "》" + ConfigUtil.getNetConfigProperties("ImagePathWeb") + "/hotsales/details.aspx?hid=" + activity.hotSale.getHotsaleAutotypeId() + "（分享自：" + activity.getResources().getString(R.string.app_name) + "掌上4s店）";
			intent.putExtra("ShareContent", strshare);
			activity.startActivity(intent);
			break;
		case R.id.hotsaledetail_btn_call:
			activity.showDialog(1);
			break;
		}
	}
}
