package ralnono.gczx.shop4s.tab;

import android.widget.AbsListView;

/**
 * Scroll listener for the first hot sale list: once every item is loaded, it sends message 2 on
 * each scroll callback so the handler drops the load-more footer.
 */
class HotSaleListScrollListener implements AbsListView.OnScrollListener {
	final HotSaleListNewActivity activity;

	HotSaleListScrollListener(HotSaleListNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The handler checks that a footer is attached before removing it, so repeated sends do
		// nothing further.
		if(activity.allLoaded){
			activity.handler.sendEmptyMessage(2);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
}
