package ralnono.gczx.shop4s.tab;

import java.util.ArrayList;

import ralnono.gczx.model.HotSale;

/**
 * Background loader for the first hot sale list. It fetches the total count, then one page of hot
 * sales, appends them to the activity's shared list and signals the handler. A refresh loads the
 * next page; otherwise the first page is requested. Message 1 follows every positive count, and
 * message 2 follows once the list has reached the total.
 */
class HotSaleLoadThread extends Thread {
	final HotSaleListNewActivity activity;

	private final boolean refresh;
	
	HotSaleLoadThread(HotSaleListNewActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void run() {
		super.run();
		
		activity.totalCount = activity.enterpriseService.getEnterpriseHotSaleNewsCount();
		
		if(activity.totalCount > 0){
			ArrayList<HotSale> list;
			if (refresh) {
				activity.page = activity.page + 1;
				// Ranges are one-based and inclusive: with pageSize 10 and page going from 1 to 2,
				// this asks for items 11 to 20.
				list = activity.enterpriseService.getEnterpriseHotSaleNews((activity.pageSize * (activity.page - 1)) + 1, activity.pageSize * activity.page);
			} else {
				list = activity.enterpriseService.getEnterpriseHotSaleNews(1, activity.pageSize);
			}
			
			if((list != null) && (list.size() > 0)){
				// 获取最新活动列表
				for(HotSale hotSale : list){
					activity.hotSaleList.add(hotSale);
				}
			}
			
			activity.handler.sendEmptyMessage(1);

			// 判断活动是否已经全部加载
			if(activity.hotSaleList.size() >= activity.totalCount){
				activity.allLoaded = true;
				activity.handler.sendEmptyMessage(2);
			}
		}

		activity.progressDialog.dismiss();
	}
}
