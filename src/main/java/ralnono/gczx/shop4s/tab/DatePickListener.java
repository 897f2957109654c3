/*
 * Stores the date picked in a DatePickerDialog into ServicePlanActivity's year, month and day
 * fields, and shows it in the TextView given at construction.
 */
package ralnono.gczx.shop4s.tab;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

class DatePickListener implements DatePickerDialog.OnDateSetListener {

	DatePickListener(ServicePlanActivity activity, TextView tv) {
		super();
		this.activity = activity;
		this.dateView = tv;
	}

	final ServicePlanActivity activity;

	private final TextView dateView;

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.year = year;
		activity.month = monthOfYear;
		activity.day = dayOfMonth;
		// monthOfYear is zero-based, so 1 is added for display only: a stored month of 2 shows as
		// 3, with no zero padding.
		dateView.setText(new StringBuilder().append(activity.year).append("-")
				.append(activity.month + 1).append("-").append(activity.day));
	}
}
