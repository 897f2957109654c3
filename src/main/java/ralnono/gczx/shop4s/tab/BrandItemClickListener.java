/*
 * One listener serves all three levels of the car chooser. The level is told by which of
 * AutoCarChoiceActivity's lists are non-null, and AutoCarClickListener clears them when the user
 * goes back.
 */
package ralnono.gczx.shop4s.tab;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ralnono.gczx.model.AutoModelInfo;
import ralnono.gczx.model.AutoSpecInfo;
import ralnono.gczx.model.AutoYear;

/**
 * 当前层级由已加载的列表决定：有车型列表时选车型并返回结果，有年款列表时加载该年款的车型，否则加载所选品牌的年款
 */
class BrandItemClickListener implements AdapterView.OnItemClickListener {
	final AutoCarChoiceActivity activity;

	BrandItemClickListener(AutoCarChoiceActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes whichever list is showing, because AutoCarHandler builds the adapter
		// from that same list.
		if (activity.specList != null) {
			AutoSpecInfo autoSpec = (AutoSpecInfo) activity.specList.get(position);
			AutoModelInfo autoModel = (AutoModelInfo) activity.brandList.get(activity.selectedIndex);
			Intent data = new Intent();
			data.putExtra("VAutoSpecInfo", autoSpec);					// 选中的车型对象
			data.putExtra("AutoName", autoModel.getTypeChineseName() + " " + autoSpec.getSpecName());	// 显示名称
			// The caller gets RESULT_OK, and the display name joins the brand's Chinese name and
			// the spec name with one space.
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		} else if (activity.yearList != null) {
			AutoModelInfo autoModel = (AutoModelInfo) activity.brandList.get(activity.selectedIndex);
			activity.loadSpecs(autoModel.getAutoTypeId(), ((AutoYear) activity.yearList.get(position)).getAutoYearId());
		} else {
			// The brand index is stored before loading, because AutoCarHandler reads it for the
			// title and the later year and spec clicks read it for the brand id.
			activity.selectedIndex = position;
			activity.loadModels(((AutoModelInfo) activity.brandList.get(position)).getAutoTypeId());
		}
	}
}
