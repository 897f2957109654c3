/*
 * Fetches the full parameter list for the spec off the main thread, stores it on the activity and
 * posts message 0 for the handler to render.
 */
package ralnono.gczx.shop4s.tab;

import ralnono.gczx.service.EnterpriseService;

class CarHallAutoParameterLoadThread extends Thread {
	final CarHallAutoParameterNewActivity activity;
	
	CarHallAutoParameterLoadThread(CarHallAutoParameterNewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		super.run();
		EnterpriseService service = new EnterpriseService();
		activity.parameters = service.getAutoSpecParams(activity.specInfo.getSpecId());
		activity.handler.sendEmptyMessage(0);
	}
}
