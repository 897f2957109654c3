/*
 * Click handler for the maintenance booking form, dispatched on view id. It closes the screen,
 * opens date pickers that write into the plan-time or purchase-time fields, toggles between the
 * required and optional sections, asks the parent activity to start the car choice screen, and on
 * OK validates the form, stores the phone number in DataStore and shows confirmation dialog 1.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;

import ralnono.gczx.tool.DataStore;

class MaintainPlanClickListener implements View.OnClickListener{

	MaintainPlanClickListener(MaintainPlanActivity activity) {
		super();
		this.activity = activity;
	}

	final MaintainPlanActivity activity;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.maintainplan_btn_return:
			activity.finish();
			break;
		case R.id.maintainplan_tv_plantime:
			MaintainPlanActivity.createDatePickerDialog(activity,
					activity.planTimeView).show();
			break;
		case R.id.maintainplan_tv_otherchoice:
			System.out.println("maintainplan_tv_otherchoice");
			// Showing the optional section hides the required one and turns the arrow up; the else
			// branch reverses both.
			if (activity.otherChoiceLayout.getVisibility() == View.GONE) {
				activity.requiredChoiceLayout.setVisibility(View.GONE);
				activity.otherChoiceLayout.setVisibility(View.VISIBLE);
				activity.otherChoiceView
						.setCompoundDrawablesWithIntrinsicBounds(
								null,
								null,
								activity.getResources().getDrawable(
										R.drawable.img_upcross), null);
			} else {
				activity.otherChoiceView
						.setCompoundDrawablesWithIntrinsicBounds(
								null,
								null,
								activity.getResources().getDrawable(
										R.drawable.img_downcross), null);
				activity.requiredChoiceLayout.setVisibility(View.VISIBLE);
				activity.otherChoiceLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.maintainplan_tv_autospec:
			
			Intent i = new Intent(activity, AutoCarChoiceActivity.class);
			
			// Started from the parent activity, so the result goes to the parent's
			// onActivityResult with request code 0, not to this activity.
			activity.getParent().startActivityForResult(i, 0);
			break;
		case R.id.maintainplan_tv_buycartime:
			MaintainPlanActivity.createDatePickerDialog(activity,
					activity.buyCarTimeView).show();
			break;
		case R.id.maintainplan_btn_ok:

			if (activity.validateInput()) {
				DataStore ds = DataStore.getInstance(activity
						.getApplicationContext());
				// The phone is stored under "PlanPhone" before the confirm dialog, so it is kept
				// even if the user then declines.
				ds.addData("PlanPhone", activity.userPhoneEdit
						.getText().toString());
				activity.showDialog(1);
			}
			break;
		default:
			break;
		}
	}

}
