/*
 * Dialog button handler that removes dialog 1, so the activity discards it and builds it again the
 * next time it is shown.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

class MaintainPlanDismissListener implements DialogInterface.OnClickListener{

	MaintainPlanDismissListener(MaintainPlanActivity activity) {
		super();
		this.activity = activity;
	}

	final MaintainPlanActivity activity;
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.removeDialog(1);
	}

}
