/*
 * Background startup work for the index screen. It stores the enterprise info in DataStore,
 * reports the first install once, then fetches the slideshow list and hands it to IndexHandler
 * with message 1.
 */
package ralnono.gczx.shop4s.tab;

import ralnono.gczx.service.EnterpriseService;
import ralnono.gczx.tool.DataStore;

class IndexSlideshowThread extends Thread {
	final IndexActivity activity;

	IndexSlideshowThread(IndexActivity indexactivity) {
		activity = indexactivity;
	}

	@Override
	public void run() {
		super.run();
		
		EnterpriseService enterpriseService = new EnterpriseService();
		DataStore dataStore = DataStore.getInstance(activity.getApplicationContext());
		
		// 获得企业信息
		dataStore.addData("objEnterpriseInfo", enterpriseService.getEnterpriseInfo());
		
		// 首次安装时上报安装次数
		int isInstall = (Integer) dataStore.getData("IsInstall", Integer.class);
		// Checks run left to right, so the report is sent only when neither the in-memory flag nor
		// the stored IsInstall value marks it done; both flags change only on success, so a failed
		// report is attempted again on a later run.
		if(!LingApplication.installReported && isInstall == 0 && enterpriseService.UpdateAppInstallTimes()){
			dataStore.addData("IsInstall", 1);
			LingApplication.installReported = true;
		}
		
		activity.slideshows = enterpriseService.getEnterpriseSlideshow();
		activity.slideshowHandler.sendEmptyMessage(1);
	}
}
