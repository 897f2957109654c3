/*
 * Same as the plain-row listener but for the picture layout, whose id text view has a different
 * resource id; the parsed id goes to openDetail.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;
import android.widget.TextView;

class HotSaleNewPicItemClickListener implements View.OnClickListener {
	final HotSaleListNew2Activity activity;

	HotSaleNewPicItemClickListener(HotSaleListNew2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TextView tvId = (TextView) v.findViewById(R.id.itemhotsalenewwithpic_tv_id);
		int hotSaleId = Integer.parseInt(tvId.getText().toString());
		activity.openDetail(hotSaleId);
	}
}
