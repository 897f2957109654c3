package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * Opens HotSaleDetailActivity for a tapped row of the hot sale list, passing the whole HotSale
 * object as an extra under the key HotSale.
 */
class HotSaleItemClickListener implements AdapterView.OnItemClickListener {
	final HotSaleListNewActivity activity;

	HotSaleItemClickListener(HotSaleListNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position >= activity.hotSaleList.size()) return;	// 底部的加载更多不是热卖
		Intent intent = new Intent();
		intent.setClass(activity, HotSaleDetailActivity.class);
		// The detail screen reads this extra; the stored element must be Serializable or the cast
		// throws.
		intent.putExtra("HotSale", (Serializable) activity.hotSaleList.get(position));
		activity.startActivity(intent);
	}
}
