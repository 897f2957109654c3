/*
 * Click listener on the index screen that opens TabBuyCarActivity on top of it, leaving the index
 * activity in place.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;

class IndexBuyCarClickListener implements View.OnClickListener {
	final IndexActivity activity;

	IndexBuyCarClickListener(IndexActivity indexactivity) {
		activity = indexactivity;
	}
	
	@Override
    public void onClick(View v) {
		activity.startActivity(new Intent(activity, TabBuyCarActivity.class));
	}
}
