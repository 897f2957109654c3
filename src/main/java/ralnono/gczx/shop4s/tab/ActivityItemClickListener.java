/*
 * Opens the sign-up screen for a tapped entry of the activity list, passing the entry at the
 * tapped position in the activity's dataList as the "ActivityInfo" extra.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ActivityItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    ActivityItemClickListener(ActivityListNewActivity activity)
    {
        super();
        this.activity = activity;
    }

    /**
     * The position comes straight from the ListView, so a footer row reports a position at or past
     * dataList.size(). With 10 entries, position 10 is the first footer row.
     */
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        if(position >= activity.dataList.size()) return;	// 底部的加载更多不是活动
        Intent intent = new Intent();
        intent.setClass(activity, ActivitySignupActivity.class);
        // The position indexes dataList directly. The element must be Serializable to go into the
        // intent.
        intent.putExtra("ActivityInfo", (Serializable)activity.dataList.get(position));
        activity.startActivity(intent);
    }

    final ActivityListNewActivity activity;
}
