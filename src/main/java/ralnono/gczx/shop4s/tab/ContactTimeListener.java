/*
 * Single-choice handler for ActivitySignupActivity's contact time dialog. It writes the chosen
 * array_contacttime entry into contactTimeView and, unlike CarTypeListener, keeps no index.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

class ContactTimeListener implements DialogInterface.OnClickListener {

	ContactTimeListener(ActivitySignupActivity activity) {
		super();
		this.activity = activity;
	}

	final ActivitySignupActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes the same array resource the dialog was built from.
		activity.contactTimeView.setText(activity.getResources().getStringArray(R.array.array_contacttime)[which]);
	}

}
