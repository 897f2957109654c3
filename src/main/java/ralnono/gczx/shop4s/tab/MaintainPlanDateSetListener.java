/*
 * Date-picker callback that stores the chosen date in the activity's year, month and day fields
 * and writes it into the given text view as year-month-day.
 */
package ralnono.gczx.shop4s.tab;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

class MaintainPlanDateSetListener implements DatePickerDialog.OnDateSetListener{

	MaintainPlanDateSetListener(MaintainPlanActivity activity,
                                       TextView dateView) {
		super();
		this.activity = activity;
		this.dateView = dateView;
	}

	final MaintainPlanActivity activity;

	private final TextView dateView;

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
		activity.year = year;
		activity.month = monthOfYear;
		activity.day = dayOfMonth;
		// DatePicker months count from 0, so one is added, and no part is zero-padded: year Y,
		// monthOfYear 2, day 5 shows as "Y-3-5".
		dateView.setText((new StringBuilder().append(activity.year)
				.append("-")).append(activity.month + 1).append("-")
				.append(activity.day));
	}

}
