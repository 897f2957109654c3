/*
 * Runs off the UI thread and reads the form's views directly. It reports back in two ways: message
 * 4 to the activity's handler on success, or showMessage on failure. The progress dialog is
 * dismissed either way.
 */
package ralnono.gczx.shop4s.tab;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import ralnono.gczx.model.EnterpriseMaintain;
import ralnono.gczx.service.EnterpriseService;

/**
 * Builds an EnterpriseMaintain from the service form and submits it on this background thread.
 */
class ServicePlanSubmitThread extends Thread {

	ServicePlanSubmitThread(ServicePlanActivity activity) {
		super();
		this.activity = activity;
	}

	final ServicePlanActivity activity;

	@Override
	public void run() {
		super.run();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		EnterpriseService es = new EnterpriseService();
		EnterpriseMaintain em = new EnterpriseMaintain();
		// With no car spec chosen, the three car ids are left at whatever EnterpriseMaintain holds
		// by default.
		if (activity.autoSpec != null) {
			em.setAutoTypeId(activity.autoSpec.getAutoTypeId());
			em.setAutoYearId(activity.autoSpec.getAutoYearId());
			em.setAutoSpecId(activity.autoSpec.getSpecId());
		}
		em.setUserName(activity.nameEdit.getText().toString());
		em.setContactPhone(activity.phoneEdit.getText().toString());
		// Any checked id other than the male button, including no choice at all, is sent as -1.
		em.setSex(activity.sexGroup.getCheckedRadioButtonId() == R.id.serviceplan_rbtn_male ? 1 : -1);
		em.setFaultType(EnterpriseService.SERVICE_FAULT_TYPE);
		try {
			// 服务预约没有购车日期，与保养预约留空时一样按1970-1-1提交
			em.setBuyTime(df.parse("1970-1-1"));
			// If planTimeView does not hold a yyyy-MM-dd date, the ParseException is only logged.
			// The request still goes out, but setReservateTime has not been called.
			em.setReservateTime(df.parse(activity.planTimeView.getText().toString()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		em.setIntro(activity.noteEdit.getText().toString());
		long res = es.addEnterpriseMaintain(em);
		// Only a result above 0 counts as success; 0 and negative values show the failure text.
		if (res > 0) {
			activity.handler.sendEmptyMessage(4);
		} else {
			activity.showMessage("添加失败，请核对录入信息");
		}
		activity.progressDialog.dismiss();
	}
}
