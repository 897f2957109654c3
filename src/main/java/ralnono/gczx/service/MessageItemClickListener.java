/*
 * Opens the detail screen for a tapped plain list row: it reads the order number stored in the
 * row's hidden id text and passes it to openDetail.
 */
package ralnono.gczx.service;

import android.view.View;
import android.widget.TextView;

import ralnono.gczx.shop4s.tab.R;

class MessageItemClickListener implements View.OnClickListener{
	final MessageListActivity activity;

	MessageItemClickListener(MessageListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		TextView idText = v.findViewById(R.id.itemmsg_tv_id);
		activity.openDetail(Integer.parseInt(idText.getText().toString()));
	}
}
