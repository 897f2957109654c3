/*
 * Click handler on the index screen that opens TabMaintainCarActivity with an explicit intent,
 * leaving the index activity running beneath it.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;

class IndexMaintainCarClickListener implements View.OnClickListener{

	IndexMaintainCarClickListener(IndexActivity activity) {
		super();
		this.activity = activity;
	}

	final IndexActivity activity;

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity,TabMaintainCarActivity.class));
	}
}
