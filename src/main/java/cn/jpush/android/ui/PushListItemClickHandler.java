/*
 * List item handler that opens the tapped PageMessage. It marks the entry as no longer new and
 * switches the activity to a translucent theme. It then starts the intent PushUtil builds for it
 * and reports code 1019 under that message's own id.
 */
package cn.jpush.android.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.jpush.android.data.PageMessage;
import cn.jpush.android.service.PushReporter;
import cn.jpush.android.util.PushUtil;

import java.util.List;

final class PushListItemClickHandler implements AdapterView.OnItemClickListener {

	final PushActivity activity;
	final List data;

	PushListItemClickHandler(final PushActivity activity, final List data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
		// data must hold PageMessage entries at the adapter's positions, otherwise the get or the
		// cast throws.
		final PageMessage message = (PageMessage) this.data.get(position);
		message.isNew = false;
		activity.setTheme(android.R.style.Theme_Translucent_NoTitleBar);
		final Intent intent = PushUtil.createIntent(this.activity, message, false);
		this.activity.startActivity(intent);
		PushReporter.reportAction(message.messageId, 1019, activity);
	}
}
