/*
 * Click listener that closes the given PushActivity by calling finish on any tap, without
 * reporting anything.
 */
package cn.jpush.android.ui;

import android.view.View;

final class PushCloseClickListener implements View.OnClickListener {

	final PushActivity activity;

	PushCloseClickListener(final PushActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.finish();
	}
}
