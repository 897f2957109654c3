/*
 * On message 1 from the load thread, adds one row per fetched record to the list container,
 * numbering each row by page and position; other codes do nothing.
 */
package ralnono.gczx.service;

import android.os.Handler;
import android.os.Message;

import ralnono.gczx.model.HotSaleInfo;

class MessageListHandler extends Handler{
	final MessageListActivity activity;

	MessageListHandler(MessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what){
		case 1:

			if((activity.messages != null) && (activity.messages.size()>0)){//得到了消息		
				for(int i=0;i<activity.messages.size();i++){
					// The order is (currentPage - 1) * pageSize + i, so with page 1 and a size of
					// 6 the third record gets 2.
					activity.listContainer.addView(activity.createItemView((HotSaleInfo)activity.messages.get(i), (activity.currentPage - 1)*activity.pageSize + i));
				}
			}
			break;
		default:
			
		}
	}
}
