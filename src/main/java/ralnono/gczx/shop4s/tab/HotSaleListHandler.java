/*
 * UI-thread handler for the first hot sale list, fed by HotSaleLoadThread and
 * HotSaleListScrollListener. Message 1 sets up or refreshes the list after a page arrives; message
 * 2 removes the load-more footer.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;

class HotSaleListHandler extends Handler {
	final HotSaleListNewActivity activity;

	HotSaleListHandler(HotSaleListNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 1:
			// The first page creates the adapter; later pages only refresh it, because the adapter
			// shares hotSaleList.
			if(activity.adapter == null){
				// A full first page means more may follow, so the footer is added, and this
				// happens before setAdapter as older ListView versions require.
				if(activity.hotSaleList.size() == activity.pageSize){
					activity.listView.addFooterView(activity.footerView);
				}
				
				activity.adapter = new HotSaleAdapter(activity, activity, activity.hotSaleList);
		    	activity.listView.setAdapter(activity.adapter);
		    	
		    	// Only this first-page branch writes the cache, replacing earlier type 2 rows.
		    	if(LingApplication.isHavNetWork()){
		    		activity.dbHelper.delete(2);
			    	activity.dbHelper.addHotSaleList(activity.hotSaleList, 2);
		    	}
			}else{
				activity.adapter.notifyDataSetChanged();
			}
			break;
		case 2:
			// Message 2 drops the loading footer once every item has been loaded.
			if(activity.listView.getFooterViewsCount() > 0 && activity.hotSaleList.size() >= activity.totalCount) {
	    		activity.listView.removeFooterView(activity.footerView);
	    	}
			break;
		}
	}
}
