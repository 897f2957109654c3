/*
 * Loads one page of hot-sale cars off the main thread. It appends the page to the activity's
 * running carList and posts message 2 to the handler.
 */
package ralnono.gczx.shop4s.tab;

import java.util.Iterator;

import ralnono.gczx.model.HotSaleCar;

class CarHallListLoadThread extends Thread {
	final CarHallListNewActivity activity;
	private final boolean loadMore;
	
	CarHallListLoadThread(CarHallListNewActivity activity, boolean loadMore) {
		this.activity= activity;
		this.loadMore= loadMore;
	}
	
	@Override
	public void run() {
		super.run();
		// 加载更多数据页（2,3,4,....）
		if(loadMore){
			// Advancing the page before the query moves the range to the next page: with pageSize
			// 10, going to page 3 requests items 21 to 30, counting from 1.
			activity.pageIndex ++;
			activity.autoList = activity.dataSource.getHotSaleCar(activity.pageSize * (activity.pageIndex - 1) + 1, activity.pageSize * activity.pageIndex);
		}else{
			activity.autoList = activity.dataSource.getHotSaleCar(1, activity.pageSize);
		}
		// A null or empty result leaves carList unchanged, and message 2 is posted either way.
		if(activity.autoList != null && activity.autoList.size() > 0){
			Iterator<HotSaleCar> it=activity.autoList.iterator();
			while(it.hasNext()){
				activity.carList.add(it.next());
			}
		}
		activity.handler.sendEmptyMessage(2);
		activity.progressDialog.dismiss();
	}
}
