/*
 * Clears the stored message IDs, starts another installed app through its launch intent, and
 * closes the list.
 */
package ralnono.gczx.service;

import android.content.Intent;
import android.view.View;

import ralnono.gczx.tool.DataStore;

class MessageListToAppListener implements View.OnClickListener{
	final MessageListActivity activity;

	MessageListToAppListener(MessageListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		//清空现有的ID
		DataStore.getInstance(activity.getApplicationContext()).addData("MessageIDs", "");
		
		Intent intent = activity.getPackageManager()
				.getLaunchIntentForPackage("ralnono.gczx.shop4s.dbqy");							
		activity.startActivity(intent);
		activity.finish();
		
	}
}
