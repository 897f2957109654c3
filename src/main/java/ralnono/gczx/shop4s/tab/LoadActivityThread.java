/*
 * Fills ActivitySignupActivity's shared dataList on this background thread and then sends message
 * 0, so the handler may read dataList only after that message arrives.
 */
package ralnono.gczx.shop4s.tab;

import ralnono.gczx.service.EnterpriseService;

/**
 * Loads the car types a visitor can sign up for off the UI thread, then posts message 0.
 */
class LoadActivityThread extends Thread {

	LoadActivityThread(ActivitySignupActivity activity) {
		super();
		this.activity = activity;
	}

	final ActivitySignupActivity activity;

	@Override
	public void run() {
		super.run();
		EnterpriseService es = new EnterpriseService();
		activity.dataList = es.getEnterpriseAutoModel();
		activity.handler.sendEmptyMessage(0);
	}
}
