/*
 * Holds the title and image views of one inflated gallery row so getView can reuse them without
 * new findViewById lookups.
 */
package ralnono.gczx.shop4s.tab;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageNewsViewHolder {

	public TextView titleView;
	public ImageView imageView;

	ImageNewsViewHolder(IndexActivity activity) {
		super();
		this.activity = activity;
	}

	final IndexActivity activity;
}
