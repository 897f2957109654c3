package ralnono.gczx.shop4s.tab;

import java.util.ArrayList;

import ralnono.gczx.model.HotSale;

/**
 * Background loader for the second hot sale list. It reads the total count, fetches one page into
 * activity.latestPage, appends that page to hotSaleList and tells the handler to add rows. A
 * refresh moves to the next page; the initial load requests the first page.
 */
class HotSaleNew2LoadThread extends Thread {
	final HotSaleListNew2Activity activity;

	private final boolean refresh;
	
	HotSaleNew2LoadThread(HotSaleListNew2Activity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void run() {
		super.run();

		// A total count of zero or less sends message 2.
		activity.totalCount = activity.dataSource.getEnterpriseHotSaleNewsCount();
		
		if (activity.totalCount > 0){
			if (refresh) {
				activity.page = activity.page + 1;
				// One-based inclusive bounds: pageSize 10 with page now 3 requests items 21 to 30.
				activity.latestPage = activity.dataSource.getEnterpriseHotSaleNews((activity.pageSize * (activity.page - 1)) + 1, activity.pageSize * activity.page);
			} else {
				activity.latestPage = activity.dataSource.getEnterpriseHotSaleNews(1, activity.pageSize);
			}

			if((activity.latestPage != null) && (activity.latestPage.size() > 0)){
				for(HotSale hotSale : (ArrayList<HotSale>) activity.latestPage){
					activity.hotSaleList.add(hotSale);
				}
			}

			// Sent after the append, so the handler sees this page in latestPage.
			activity.handler.sendEmptyMessage(1);
		}
		else{
			activity.handler.sendEmptyMessage(2);
		}

		// The progress dialog is closed whether or not any data arrived.
		activity.progressDialog.dismiss();
	}
}
