/*
 * Single-choice handler for ActivitySignupActivity's planned purchase time dialog. It writes the
 * chosen array_planbuytime entry into planBuyTimeView and keeps no index.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

class PlanBuyTimeListener implements DialogInterface.OnClickListener {

	PlanBuyTimeListener(ActivitySignupActivity activity) {
		super();
		this.activity = activity;
	}

	final ActivitySignupActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes the same array resource the dialog was built from.
		activity.planBuyTimeView.setText(activity.getResources().getStringArray(R.array.array_planbuytime)[which]);
	}

}
