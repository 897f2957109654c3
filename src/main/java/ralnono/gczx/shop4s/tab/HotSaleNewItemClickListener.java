/*
 * Click listener for a plain-layout row of the second hot sale list; it reads the hot sale id from
 * a text view inside the row and opens that sale's detail.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;
import android.widget.TextView;

class HotSaleNewItemClickListener implements View.OnClickListener {
	final HotSaleListNew2Activity activity;

	HotSaleNewItemClickListener(HotSaleListNew2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TextView tvId = (TextView) v.findViewById(R.id.itemhotsalenew_tv_id);
		// The id text must be a plain integer, or parseInt throws NumberFormatException.
		int hotSaleId = Integer.parseInt(tvId.getText().toString());
		activity.openDetail(hotSaleId);
	}
}
