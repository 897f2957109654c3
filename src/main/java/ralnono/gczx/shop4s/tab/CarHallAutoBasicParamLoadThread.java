/*
 * Fetches the spec's images by year id and its basic parameters by spec id off the main thread. It
 * stores both on the activity, then signals the handler with message 0.
 */
package ralnono.gczx.shop4s.tab;

import ralnono.gczx.service.EnterpriseService;

class CarHallAutoBasicParamLoadThread extends Thread {
	final CarHallAutoBasicParamNewActivity activity;
	
	CarHallAutoBasicParamLoadThread(CarHallAutoBasicParamNewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		super.run();
		EnterpriseService service = new EnterpriseService();
		activity.imagePaths = service.getAutoSpecImage(activity.specInfo.getAutoYearId());
		activity.parameters = service.getAutoSpecBasicParams(activity.specInfo.getSpecId());
		// Both fields are written before the message is sent, so the handler reads them only after
		// both service calls have returned.
		activity.handler.sendEmptyMessage(0);
	}
}
