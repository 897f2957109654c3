package ralnono.gczx.shop4s.tab;

import android.view.View;

class HotSaleLoadingClickListener implements View.OnClickListener {
	final HotSaleListNewActivity activity;

	HotSaleLoadingClickListener(HotSaleListNewActivity hotsalelistnewactivity) {
		activity = hotsalelistnewactivity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 点击底部加载按钮，加载下一页
		case R.id.cell_loading:
			HotSaleListNewActivity.access$400(activity, true);
			break;
		}
	}
}
