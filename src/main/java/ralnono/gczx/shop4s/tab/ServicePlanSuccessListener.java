/*
 * Closes the success dialog, id 5, when its button is pressed. It asks ServicePlanActivity to
 * dismiss that managed dialog instead of using the dialog argument.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

class ServicePlanSuccessListener implements DialogInterface.OnClickListener {

	ServicePlanSuccessListener(ServicePlanActivity activity) {
		super();
		this.activity = activity;
	}

	final ServicePlanActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissDialog(5);
	}
}
