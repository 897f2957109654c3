/*
 * Exit-dialog button handler that has ActivityStackHolder's manager pop every activity on its
 * stack.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;
import ralnono.gczx.tool.ActivityStackHolder;

class IndexExitDialogListener implements DialogInterface.OnClickListener{

	IndexExitDialogListener(IndexActivity activity) {
		super();
		this.activity = activity;
	}

	final IndexActivity activity;
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		ActivityStackHolder.getActivityManager().popAllActivity();	
	}
	
}
