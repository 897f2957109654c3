package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import ralnono.gczx.model.HotSale;

/**
 * UI-thread handler for the second hot sale list, which builds its rows as child views of a layout
 * inside a scroll view rather than through an adapter. Message 1 appends the rows of the page just
 * fetched by HotSaleNew2LoadThread; message 2 swaps the scroll view for an empty-state layout.
 */
class HotSaleListNew2Handler extends Handler {
	final HotSaleListNew2Activity activity;

	HotSaleListNew2Handler(HotSaleListNew2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 1:
			if ((activity.latestPage != null) && (activity.latestPage.size() > 0)) {
				for (int i = 0; i < activity.latestPage.size(); i++) {
					// The second argument is the row's overall index: with pageSize 10 on page 2,
					// i = 3 gives 13.
					activity.listLayout.addView(activity.createItemView((HotSale) activity.latestPage.get(i), ((activity.page - 1) * activity.pageSize) + i));
				}
				
				// The more button shows while fewer rows are loaded than the server's total count.
				if (activity.hotSaleList.size() < activity.totalCount) {
					activity.moreButton.setVisibility(View.VISIBLE);
				}
				else {
					activity.moreButton.setVisibility(View.GONE);
				}
				// 联网时缓存已加载的列表(类型2)，供离线时显示
				if (LingApplication.isHavNetWork()) {
					activity.dbHelper.delete(2);
					activity.dbHelper.addHotSaleList(activity.hotSaleList, 2);
				}
			}
			else {
				// An empty or missing page hides the more button, so no further load is offered.
				activity.moreButton.setVisibility(View.GONE);
			}
			break;
		case 2:
			activity.scrollView.setVisibility(View.GONE);
			activity.nullLayout.setVisibility(View.VISIBLE);
			break;
		}
	}
}
