/*
 * Dialog button handler that dismisses dialog 5, the one MaintainPlanHandler shows after a
 * successful submit; dismissal keeps the dialog cached for the next showDialog.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

class MaintainPlanDismissDialogListener implements DialogInterface.OnClickListener{

	MaintainPlanDismissDialogListener(MaintainPlanActivity activity) {
		super();
		this.activity = activity;
	}

	final MaintainPlanActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissDialog(5);
	}

}
