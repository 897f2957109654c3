/*
 * Applies the lists loaded by LoadBrandsThread, LoadModelsThread and LoadSpecsThread to
 * AutoCarChoiceActivity's single list view, on the thread that created this handler.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;

import ralnono.gczx.model.AutoModelInfo;

/**
 * 0 品牌列表，1 年款列表，2 车型列表：把对应的列表填进同一个ListView，然后关闭加载框
 */
class AutoCarHandler extends Handler {
	final AutoCarChoiceActivity activity;

	AutoCarHandler(AutoCarChoiceActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			activity.titleView.setText("选择车型");
			activity.listView.setAdapter(activity.buildBrandAdapter());
			activity.progressDialog.dismiss();
			break;
		case 1:
			// The title is read from brandList at selectedIndex, so selectedIndex must already be
			// set when message 1 arrives, either by a brand click or by the back button, which
			// keeps it.
			activity.titleView.setText(((AutoModelInfo) activity.brandList.get(activity.selectedIndex))
					.getTypeChineseName());
			activity.listView.setAdapter(activity.buildYearAdapter());
			activity.progressDialog.dismiss();
			break;
		case 2:
			activity.listView.setAdapter(activity.buildSpecAdapter());
			activity.progressDialog.dismiss();
			break;
		default:
			break;
		}
	}
}
