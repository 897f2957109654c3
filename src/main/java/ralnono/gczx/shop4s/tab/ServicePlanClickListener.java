/*
 * Sends clicks to ServicePlanActivity by view id, reading and changing its package-private views
 * and layouts directly. Only OK writes anything outside the screen: it saves the phone number in
 * DataStore under PlanPhone before dialog 1 is shown.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;

import ralnono.gczx.tool.DataStore;

class ServicePlanClickListener implements View.OnClickListener {

	ServicePlanClickListener(ServicePlanActivity activity) {
		super();
		this.activity = activity;
	}

	final ServicePlanActivity activity;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.serviceplan_tv_plantime:
			activity.showDatePicker(activity.planTimeView).show();
			break;
		case R.id.serviceplan_tv_otherchoice:
			// 必填项与其他项两个面板之间切换
			if (activity.otherLayout.getVisibility() == View.GONE) {
				// Only one panel is visible at a time. The arrow shows img_upcross while the other
				// panel is open and img_downcross once the required panel is back.
				activity.requiredLayout.setVisibility(View.GONE);
				activity.otherLayout.setVisibility(View.VISIBLE);
				activity.otherChoiceView.setCompoundDrawablesWithIntrinsicBounds(null, null,
						activity.getResources().getDrawable(R.drawable.img_upcross), null);
			} else {
				activity.otherChoiceView.setCompoundDrawablesWithIntrinsicBounds(null, null,
						activity.getResources().getDrawable(R.drawable.img_downcross), null);
				activity.requiredLayout.setVisibility(View.VISIBLE);
				activity.otherLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.serviceplan_tv_autospec:
			// 通过标签页宿主启动，结果由宿主转交给当前标签页
			Intent i = new Intent(activity, AutoCarChoiceActivity.class);
			activity.getParent().startActivityForResult(i, 0);
			break;
		case R.id.serviceplan_btn_ok:
			// When validateInput returns false, nothing is stored and no dialog is shown.
			if (activity.validateInput()) {
				DataStore ds = DataStore.getInstance(activity.getApplicationContext());
				// The phone is saved before dialog 1 opens, so it stays stored whatever the user
				// then does in the dialog.
				ds.addData("PlanPhone", activity.phoneEdit.getText().toString());
				activity.showDialog(1);
			}
			break;
		default:
			break;
		}
	}
}
