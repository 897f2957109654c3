/*
 * Steps the car chooser back one level by clearing the deepest loaded list, and leaves the redraw
 * to AutoCarHandler.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;

/**
 * 返回按钮：从车型退回年款，从年款退回品牌，在品牌列表时关闭页面
 */
class AutoCarClickListener implements View.OnClickListener {
	final AutoCarChoiceActivity activity;

	AutoCarClickListener(AutoCarChoiceActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.autoselect_btn_return:
			// The list must be cleared before the message is sent, because BrandItemClickListener
			// picks the level from which lists are non-null.
			if (activity.specList != null) {
				activity.specList = null;
				activity.handler.sendEmptyMessage(1);
			} else if (activity.yearList != null) {
				activity.yearList = null;
				activity.handler.sendEmptyMessage(0);
			} else {
				activity.finish();
			}
			break;
		default:
			break;
		}
	}
}
