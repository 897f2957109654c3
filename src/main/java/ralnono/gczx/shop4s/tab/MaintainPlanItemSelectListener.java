package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

class MaintainPlanItemSelectListener implements DialogInterface.OnClickListener{

	MaintainPlanItemSelectListener(MaintainPlanActivity activity) {
		super();
		this.activity = activity;
	}

	final MaintainPlanActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes choiceItems, so that array must be the one the list dialog was built from.
		activity.tabIndex = which;
		activity.autoSpecView.setText(activity.choiceItems[which]);
	}

}
