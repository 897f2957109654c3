/*
 * Click listener for the more button of the second hot sale list; it asks the activity to load the
 * next page.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
	final HotSaleListNew2Activity activity;

	LoadMoreClickListener(HotSaleListNew2Activity hotsalelistnew2activity) {
		activity = hotsalelistnew2activity;
	}
	
	@Override
	public void onClick(View v) {
		// 加载数据
		activity.loadData(true);
	}
}
