/*
 * Fetches the enterprise's specs for the current car type off the main thread, stores them on the
 * activity and posts message 0 to its handler.
 */
package ralnono.gczx.shop4s.tab;

import ralnono.gczx.service.EnterpriseService;

class CarHallAutoYearListLoadThread extends Thread {
	final CarHallAutoYearListNewActivity activity;
	
	CarHallAutoYearListLoadThread(CarHallAutoYearListNewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		super.run();
		EnterpriseService service = new EnterpriseService();
		activity.specs = service.getEnterpriseAutoSpec(activity.autoType.getAutoTypeId(), 0);
		activity.handler.sendEmptyMessage(0);
	}
}
