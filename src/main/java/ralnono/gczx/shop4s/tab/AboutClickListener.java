/*
 * Routes the about screen's buttons by view id. Back closes the screen, home closes it and opens
 * the index screen, and call shows managed dialog 0.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener {
	final AboutActivity activity;
	
	AboutClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.about_btn_back:	// 返回
				activity.finish();
				break;
			case R.id.about_btn_tohome:	// 返回首页
				activity.finish();
				activity.startActivity(new Intent(activity, IndexActivity.class));
				break;
			case R.id.about_btn_call:	// 拨打电话
				// Id 0 is built by the activity's onCreateDialog; clicks from any view id not
				// listed here are ignored.
				activity.showDialog(0);
				break;
		}		
	}
}
