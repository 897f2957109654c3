/*
 * Keeps the ImageView of a recycled gallery row in the row's tag, so getView skips findViewById on
 * reuse.
 */
package ralnono.gczx.shop4s.tab;

import android.widget.ImageView;

final class AutoImageViewHolder {
	final CarHallAutoBasicParamNewActivity activity;
	
	public ImageView imageView;
	
	AutoImageViewHolder(CarHallAutoBasicParamNewActivity activity) {
		this.activity = activity;
	}
}
