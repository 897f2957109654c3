/*
 * Click listener for the loading footer of the first hot sale list; only the view with id
 * cell_loading triggers loading of the next page.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;

class LoadingClickListener implements View.OnClickListener {
	final HotSaleListNewActivity activity;

	LoadingClickListener(HotSaleListNewActivity hotsalelistnewactivity) {
		activity = hotsalelistnewactivity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cell_loading:
			activity.loadData(true);
			break;
		}
	}
}
