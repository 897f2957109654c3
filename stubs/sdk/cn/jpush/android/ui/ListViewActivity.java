// Stand-in for the push SDK's message list (cn.jpush.android.ui.ListViewActivity, not in the first commit):
// the messages of the pop-up; a tap opens one (ListItemClickListener).
package cn.jpush.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.jpush.android.data.PushMessage;
import cn.jpush.android.util.PushUtil;

import java.util.ArrayList;
import java.util.List;

public class ListViewActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		@SuppressWarnings("unchecked")
		List<PushMessage> items = (List<PushMessage>) getIntent().getSerializableExtra(PushUtil.EXTRA_MESSAGES);
		if (items == null) {
			items = new ArrayList<PushMessage>();
		}
		List<String> titles = new ArrayList<String>();
		for (PushMessage message : items) {
			titles.add(message.isNew ? "[新] " + message.title : message.title);
		}
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener(new ListItemClickListener(this, items));
		setContentView(list);
	}
}
