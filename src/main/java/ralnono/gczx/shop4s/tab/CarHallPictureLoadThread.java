/*
 * Fetches the image URLs for the activity's model year off the main thread, stores them on the
 * activity and posts message 1 to its handler.
 */
package ralnono.gczx.shop4s.tab;

import ralnono.gczx.service.EnterpriseService;

class CarHallPictureLoadThread extends Thread {
	final CarHallPictureViewActivity activity;
	
	CarHallPictureLoadThread(CarHallPictureViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		super.run();
		EnterpriseService service = new EnterpriseService();
		activity.pictureUrls = service.getAutoSpecImage(activity.autoYearId);
		activity.handler.sendEmptyMessage(1);
	}
}
