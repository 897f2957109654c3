/*
 * Click handler on the index screen that opens TabHelpActivity with an explicit intent, leaving
 * the index activity running beneath it.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;

class IndexHelpClickListener implements View.OnClickListener{
	
	IndexHelpClickListener(IndexActivity activity) {
		super();
		this.activity = activity;
	}

	final IndexActivity activity;

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity,TabHelpActivity.class));
	}
	
}
