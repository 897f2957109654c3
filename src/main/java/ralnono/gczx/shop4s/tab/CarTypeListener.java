/*
 * Single-choice handler for ActivitySignupActivity's car type dialog. It keeps the chosen index in
 * selectedIndex and shows the chosen name in carTypeView.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

class CarTypeListener implements DialogInterface.OnClickListener {

	CarTypeListener(ActivitySignupActivity activity) {
		super();
		this.activity = activity;
	}

	final ActivitySignupActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes choiceItems, which SignupHandler built in dataList order.
		activity.selectedIndex = which;
		activity.carTypeView.setText(activity.choiceItems[which]);
	}

}
