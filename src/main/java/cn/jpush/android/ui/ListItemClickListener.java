/*
 * Item-click handler for a list activity: it takes the push message at the clicked position,
 * clears its isNew flag, builds an intent through PushUtil.createIntent with false as the last
 * argument and starts it.
 */
package cn.jpush.android.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.jpush.android.data.PushMessage;
import cn.jpush.android.util.PushUtil;

import java.util.List;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
    final ListViewActivity activity;
    final List items;

    ListItemClickListener(ListViewActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int index, long id) {
        // The position must index this same list; otherwise get throws IndexOutOfBoundsException,
        // and a non-PushMessage element throws ClassCastException.
        PushMessage pushMessage = (PushMessage) items.get(index);
        pushMessage.isNew = false;
        Intent intent = PushUtil.createIntent(activity, pushMessage, false);
        activity.startActivity(intent);
    }
}
