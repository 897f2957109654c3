/*
 * Loads the next page of hot-sale cars when the more button is pressed, by asking the activity for
 * an appending load.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;

class CarHallListLoadMoreClickListener implements View.OnClickListener {
	final CarHallListNewActivity activity;
	
	CarHallListLoadMoreClickListener(CarHallListNewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 加载更多数据页（2,3,4,....）
		activity.loadData(true);
	}
}
