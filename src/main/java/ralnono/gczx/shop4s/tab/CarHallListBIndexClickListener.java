/*
 * Opens the year list for the car in a bottom-slot cell, reading the car's index from the cell's
 * index text.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;
import android.widget.TextView;

class CarHallListBIndexClickListener implements View.OnClickListener {
	final CarHallListNewActivity activity;
	
	CarHallListBIndexClickListener(CarHallListNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 打开车型附加信息
		TextView carIndex = (TextView) v.findViewById(R.id.itemcarhallb_tv_index);
		// Text that is not numeric throws NumberFormatException here.
		activity.openAutoYearList(Integer.parseInt(carIndex.getText().toString()));
	}
}
