/*
 * Opens the basic-parameter screen for the tapped spec row. It passes the spec found by its id,
 * the brand's Chinese name and the whole type object.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class CarHallAutoYearItemClickListener implements View.OnClickListener {
	final CarHallAutoYearListNewActivity activity;
	
	CarHallAutoYearItemClickListener(CarHallAutoYearListNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
 		// 展开所促销车型的基本信息
		TextView specIdView = (TextView) v.findViewById(R.id.itemautoyearb_tv_id);
		Intent intent = new Intent();
		intent.setClass(activity, CarHallAutoBasicParamNewActivity.class);
		// 视图中车型ID号作为车型详情对象的查找标示
		final int specId = Integer.parseInt(specIdView.getText().toString());
		intent.putExtra("VAutoSpecInfo", activity.findSpecById(specId));			// 当前车型对象
		intent.putExtra("AutoTypeName", activity.autoType.getTypeChineseName());					// 当前品牌名称
		intent.putExtra("CacheAutoList", activity.autoType);
		activity.startActivity(intent);
	}
}
