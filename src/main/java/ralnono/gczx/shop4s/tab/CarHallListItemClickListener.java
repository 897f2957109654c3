/*
 * Receives item clicks from an adapter view, but the handler body is empty, so those clicks have
 * no effect.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;
import android.widget.AdapterView;

class CarHallListItemClickListener implements AdapterView.OnItemClickListener {
	final CarHallListNewActivity activity;
	
	CarHallListItemClickListener(CarHallListNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
	}
}
