/*
 * Handles the basic-parameter screen's buttons. Back closes it, home closes it and opens the index
 * screen, and the more-parameters text opens the full parameter screen.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;

class CarHallAutoBasicParamClickListener implements View.OnClickListener {
	final CarHallAutoBasicParamNewActivity activity;
	
	CarHallAutoBasicParamClickListener(CarHallAutoBasicParamNewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.carhallautobasicparamnew_btn_back: // 返回
				activity.finish();
				break;
			case R.id.carhallautobasicparamnew_btn_tohome: // 回到首页
				activity.finish();
				activity.startActivity(new Intent(activity, IndexActivity.class));
				break;
			case R.id.carhallautobasicparamnew_tv_moreparam: // 更多配置参数
				Intent intent = new Intent();
				intent.setClass(activity, CarHallAutoParameterNewActivity.class);
				// The spec object and type name go under the same extra keys that the year list
				// uses to open this screen, and specInfo must be Serializable or Parcelable for
				// putExtra.
				intent.putExtra("VAutoSpecInfo",activity.specInfo);
				intent.putExtra("AutoTypeName",activity.autoTypeName);
				activity.startActivity(intent);
				break;
		}
	}
}
