/*
 * Opens the year list for the right cell of a grid row, reading the car index from that cell's
 * text.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;
import android.widget.TextView;

class CarHallListRightIndexClickListener implements View.OnClickListener {
	final CarHallListNewActivity activity;
	
	CarHallListRightIndexClickListener(CarHallListNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 打开车型附加信息
		TextView carIndex = (TextView) v.findViewById(R.id.itemcarhallt_r_tv_index);
		// Falls back to the single-cell layout's index id when the two-cell row's id is absent;
		// either text must parse as an integer.
		if (carIndex == null) carIndex = (TextView) v.findViewById(R.id.itemcarhalltr_tv_index);	// 单个显示的Item
		activity.openAutoYearList(Integer.parseInt(carIndex.getText().toString()));
	}
}
