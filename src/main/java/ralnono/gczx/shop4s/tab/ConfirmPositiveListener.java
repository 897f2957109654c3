/*
 * Confirm button of ServicePlanActivity's dialog 1. It removes the dialog first, so the dialog is
 * rebuilt next time, and then calls submit.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

class ConfirmPositiveListener implements DialogInterface.OnClickListener {

	ConfirmPositiveListener(ServicePlanActivity activity) {
		super();
		this.activity = activity;
	}

	final ServicePlanActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.removeDialog(1);
		activity.submit();
	}
}
