/*
 * Going home is done by finishing this page, so the activity below it on the stack shows again.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;

/**
 * 返回首页：关闭购车页
 */
class BuyCarToHomeListener implements View.OnClickListener {
	final TabBuyCarActivity activity;

	BuyCarToHomeListener(TabBuyCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
