/*
 * Closes the full parameter screen on back, or closes it and opens the index screen on home; other
 * view ids are ignored.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;

class CarHallAutoParameterClickListener implements View.OnClickListener {
	final CarHallAutoParameterNewActivity activity;
	
	CarHallAutoParameterClickListener(CarHallAutoParameterNewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.carhallautoparameternew_btn_back: // 返回
				activity.finish();
				break;
			case R.id.carhallautoparameternew_btn_tohome: // 回到首页
				// finish only marks the screen for closing, so startActivity can still be called
				// on it afterwards.
				activity.finish();
				activity.startActivity(new Intent(activity, IndexActivity.class));
				break;
		}
	}
}
