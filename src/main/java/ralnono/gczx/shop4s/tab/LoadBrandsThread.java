/*
 * First step of the car chooser: fills brandList off the UI thread, and AutoCarHandler builds the
 * brand adapter from it when message 0 arrives.
 */
package ralnono.gczx.shop4s.tab;

import ralnono.gczx.service.EnterpriseService;

/**
 * 后台加载品牌（车系）列表，完成后发送消息0
 */
class LoadBrandsThread extends Thread {
	final AutoCarChoiceActivity activity;

	LoadBrandsThread(AutoCarChoiceActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		EnterpriseService service = new EnterpriseService();
		activity.brandList = service.getEnterpriseAutoModel();
		activity.handler.sendEmptyMessage(0);
	}
}
