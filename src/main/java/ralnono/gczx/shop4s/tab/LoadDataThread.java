/*
 * Pages activities into ActivityListNewActivity's dataList by 1-based inclusive row ranges. It
 * appends each page, posts status codes to the activity's handler and then closes the progress
 * dialog.
 */
package ralnono.gczx.shop4s.tab;

import java.util.ArrayList;

/**
 * Background loader for ActivityListNewActivity. Message 0 shows the data, 1 means every activity
 * is loaded, and 2 means there are none.
 */
class LoadDataThread extends Thread {

	LoadDataThread(ActivityListNewActivity activity, boolean loadMore) {
		super();
		this.activity = activity;
		this.loadMore = loadMore;
	}

	final ActivityListNewActivity activity;
	private final boolean loadMore;

	@Override
	public void run() {
		super.run();
		// The total is fetched again on every run, and it decides both the empty case and when
		// paging stops.
		int totalCount = activity.dao.getEnterpriseActivityCount();
		if (totalCount > 0) {
			ArrayList list;
			if (loadMore) {
				// 加载下一页：第2页、每页8条时取第9到16条
				activity.currentPage++;
				list = activity.dao.getEnterpriseActivity(activity.pageSize * (activity.currentPage - 1) + 1, activity.pageSize * activity.currentPage);
			} else {
				list = activity.dao.getEnterpriseActivity(1, activity.pageSize);
			}
			if (list != null && list.size() > 0) {
				activity.dataList.addAll(list);
			}
			// Message 0 is sent even when the page came back empty, so the list is redrawn either
			// way.
			activity.handler.sendEmptyMessage(0);
			// 判断活动是否已经全部加载
			if (activity.dataList.size() >= totalCount) {
				activity.allLoaded = true;
				activity.handler.sendEmptyMessage(1);
			}
		} else {
			activity.handler.sendEmptyMessage(2);
		}
		// The dialog is dismissed in every branch, after the messages are queued.
		activity.progressDialog.dismiss();
	}
}
