/*
 * Third step of the car chooser: fetches the specs for the brand id and year id together and
 * stores them in specList. After that, a click returns the chosen spec to the caller.
 */
package ralnono.gczx.shop4s.tab;

import ralnono.gczx.service.EnterpriseService;

/**
 * 后台加载车系某年款的车型列表，完成后发送消息2
 */
class LoadSpecsThread extends Thread {
	final AutoCarChoiceActivity activity;
	private final int modelId;
	private final int yearId;

	LoadSpecsThread(AutoCarChoiceActivity activity, int modelId, int yearId) {
		super();
		this.activity = activity;
		this.modelId = modelId;
		this.yearId = yearId;
	}

	@Override
	public void run() {
		super.run();
		EnterpriseService service = new EnterpriseService();
		activity.specList = service.getEnterpriseAutoSpec(modelId, yearId);
		activity.handler.sendEmptyMessage(2);
	}
}
