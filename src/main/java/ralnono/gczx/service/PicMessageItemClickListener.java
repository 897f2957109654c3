/*
 * Works like the plain row listener but for picture rows: it reads the order from the picture
 * layout's hidden id text and opens that record's detail.
 */
package ralnono.gczx.service;

import android.view.View;
import android.widget.TextView;

import ralnono.gczx.shop4s.tab.R;

class PicMessageItemClickListener implements View.OnClickListener{
	final MessageListActivity activity;

	PicMessageItemClickListener(MessageListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		TextView idText = v.findViewById(R.id.itemmsgwithpic_tv_id);
		activity.openDetail(Integer.parseInt(idText.getText().toString()));
	}
}
