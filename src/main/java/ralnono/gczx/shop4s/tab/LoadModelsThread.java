/*
 * Second step of the car chooser, started with the chosen brand's AutoTypeId. It stores yearList,
 * and BrandItemClickListener then treats that non-null list as the year level.
 */
package ralnono.gczx.shop4s.tab;

import ralnono.gczx.service.EnterpriseService;

/**
 * 后台加载车系的年款列表，完成后发送消息1
 */
class LoadModelsThread extends Thread {
	final AutoCarChoiceActivity activity;
	private final int modelId;

	LoadModelsThread(AutoCarChoiceActivity activity, int modelId) {
		super();
		this.activity = activity;
		this.modelId = modelId;
	}

	@Override
	public void run() {
		super.run();
		EnterpriseService service = new EnterpriseService();
		activity.yearList = service.getAutoYear(modelId);
		activity.handler.sendEmptyMessage(1);
	}
}
