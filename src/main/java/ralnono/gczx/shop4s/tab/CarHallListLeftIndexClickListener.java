/*
 * Opens the year list for the left cell of a grid row, reading the car index from that cell's
 * text.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;
import android.widget.TextView;

class CarHallListLeftIndexClickListener implements View.OnClickListener {
	final CarHallListNewActivity activity;
	
	CarHallListLeftIndexClickListener(CarHallListNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 打开车型附加信息
		TextView carIndex = (TextView) v.findViewById(R.id.itemcarhallt_l_tv_index);
		// The two-cell row and the single-cell layout use different ids for the index view, so the
		// single-cell id is tried when the first lookup finds nothing.
		if (carIndex == null) carIndex = (TextView) v.findViewById(R.id.itemcarhalltl_tv_index);	// 单个显示的Item
		activity.openAutoYearList(Integer.parseInt(carIndex.getText().toString()));
	}
}
