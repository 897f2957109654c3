/*
 * Handles the year list's back and home buttons. Both close the screen, and home also opens the
 * index screen.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;

class CarHallAutoYearListClickListener implements View.OnClickListener {
	final CarHallAutoYearListNewActivity activity;
	
	CarHallAutoYearListClickListener(CarHallAutoYearListNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.carhallautoyearlistnew_btn_back: // 返回
				activity.finish();
				break;
			case R.id.carhallautoyearlistnew_btn_tohome: // 回到首页
				activity.finish();
				activity.startActivity(new Intent(activity, IndexActivity.class));
				break;
		}
	}
}
