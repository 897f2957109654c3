/*
 * Click handler on the index screen that opens ProductListActivity with an explicit intent,
 * leaving the index activity running beneath it.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;

class IndexProductListClickListener implements View.OnClickListener {

	IndexProductListClickListener(IndexActivity activity) {
		super();
		this.activity = activity;
	}

	final IndexActivity activity;

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity,ProductListActivity.class));
	}


}
