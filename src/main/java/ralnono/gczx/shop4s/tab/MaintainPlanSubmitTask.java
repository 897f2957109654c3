/*
 * Background thread that builds an EnterpriseMaintain record from the booking form's fields and
 * sends it through EnterpriseService. A positive result posts code 4 to planHandler; any other
 * result calls the activity's showMessage with a failure text. The progress dialog is dismissed on
 * this thread in both cases.
 */
package ralnono.gczx.shop4s.tab;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import ralnono.gczx.model.EnterpriseMaintain;
import ralnono.gczx.service.EnterpriseService;

class MaintainPlanSubmitTask extends Thread {

	MaintainPlanSubmitTask(MaintainPlanActivity activity) {
		super();
		this.activity = activity;
	}

	final MaintainPlanActivity activity;
	@Override
	public void run() {
		super.run();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		EnterpriseService es = new EnterpriseService();
		EnterpriseMaintain em = new EnterpriseMaintain();
		// The car ids are set only when a spec was chosen; otherwise the record keeps its default
		// values for them.
		if (activity.autoSpecInfo != null) {
			em.setAutoTypeId(activity.autoSpecInfo
					.getAutoTypeId());
			em.setAutoYearId( activity.autoSpecInfo
					.getAutoYearId());
			em.setAutoSpecId( activity.autoSpecInfo
					.getSpecId());
		}
		em.setUserName(activity.userNameEdit.getText()
				.toString());
		em.setContactPhone(activity.userPhoneEdit.getText()
				.toString());
		// Sex is 1 when the male button is checked and -1 otherwise, including when nothing is
		// checked.
		em.setSex(activity.sexGroup.getCheckedRadioButtonId() == R.id.maintainplan_rbtn_male ? 1
				: -1);
		// Empty mileage, or text that is no number such as a lone ".", leaves TotalKilometers
		// unset.
		if (!activity.driveKmEdit.getText().toString()
				.equals("")) {
			try {
				em.setTotalKilometers(Double
						.parseDouble(activity.driveKmEdit.getText()
								.toString()));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		em.setFaultType(EnterpriseService.FAULT_TYPE);
		// Both dates share one try, so a purchase time that fails to parse also leaves the
		// reservation time unset.
		try {
			if (!activity.buyCarTimeView.getText().toString()
					.equals("")) {
				em.setBuyTime(df.parse(activity.buyCarTimeView.getText()
						.toString()));
			} else {
				// An empty purchase time falls back to a fixed default date parsed with the same
				// pattern.
				em.setBuyTime(df.parse("1970-1-1"));
			}
			// A blank or malformed plan time throws ParseException and leaves ReservateTime unset.
			em.setReservateTime(df.parse( activity.planTimeView
					.getText().toString()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		em.setIntro( activity.noteEdit.getText().toString());
		long res = es.addEnterpriseMaintain(em);
		if (res > 0) {
			activity.planHandler.sendEmptyMessage(4);
		} else {
			activity.showMessage("添加失败，请核对录入信息");
		}
		activity.progressDialog
				.dismiss();
	}
}
