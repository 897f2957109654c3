/*
 * Updates the activity's list UI on the main thread from message codes: 0 attaches or refreshes
 * the adapter, 1 removes the load-more footer, 2 swaps the list for the empty layout. It reads and
 * writes the activity's package-visible fields directly, so dataList, listView and footerView must
 * be set before any message is sent.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ActivityListHandler extends Handler {

	ActivityListHandler(ActivityListNewActivity activity) {
		super();
		this.activity = activity;
	}

	final ActivityListNewActivity activity;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// The first code-0 message builds the adapter; later ones only refresh it, since the
			// adapter holds dataList itself.
			if (activity.adapter == null) {
				// A full first page hints at more rows, so the footer is shown: with pageSize 10,
				// ten rows add it and seven do not.
				if (activity.dataList.size() == activity.pageSize) {
					activity.listView.addFooterView(activity.footerView);
				}
				activity.adapter = new ActivityListAdapter(activity, activity,
						activity.dataList);
				activity.listView.setAdapter(activity.adapter);
				// The list is stored through dbHelper only while a network is available.
				if (LingApplication.isHavNetWork()) {
					activity.dbHelper
					.addActivityList(activity.dataList);
				}
			} else {
				activity.adapter.notifyDataSetChanged();
			}
			break;
		case 1:
			// Guarded so a second code-1 message, with no footer left, does nothing.
			if (activity.listView.getFooterViewsCount() > 0) {
				activity.listView.removeFooterView(activity.footerView);
			}
			break;
		case 2:
			activity.listView.setVisibility(View.GONE);
			activity.nullLayout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
}
