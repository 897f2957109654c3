/*
 * Click handler for the detail screen's buttons, picked by view id: back finishes the activity,
 * call shows dialog 1, and share opens ShareInfoActivity with a message built from the news item.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;

class IndexDetailClickListener implements View.OnClickListener {

	IndexDetailClickListener(IndexDetailActivity activity) {
		super();
		this.activity = activity;
	}

	final IndexDetailActivity activity;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hotsaledetail_btn_back:
			activity.finish();
			break;
		case R.id.hotsaledetail_btn_call:
			activity.showDialog(1);
			break;
		case R.id.hotsaledetail_btn_share:
			Intent intent = new Intent(activity, ShareInfoActivity.class);
			// The share text joins the news title, its href and the app_name string into one
			// message, passed as the "ShareContent" extra.
			String share = "快看这篇文章《" + activity.newsInfo.getTitle() + "》"
					+ activity.newsInfo.getHref() + "(分享自："
					+ activity.getResources().getString(R.string.app_name)
					+ "掌上4s店)";
			intent.putExtra("ShareContent", share);
			activity.startActivity(intent);
			break;
		default:
			break;
		}
	}




}
