/*
 * Confirm button of dialog 1: removes the dialog so it is built afresh next time, then starts the
 * plan submission through the activity.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

class MaintainPlanConfirmListener implements DialogInterface.OnClickListener{

	MaintainPlanConfirmListener(MaintainPlanActivity activity) {
		super();
		this.activity = activity;
	}

	final MaintainPlanActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.removeDialog(1);
		activity.submitPlan();
	}

}
