/*
 * Routes taps on the more screen's list by row position. Row 0 opens login or logout, 1 opens the
 * second contact screen, 2 shows managed dialog 0, and 3 opens the about screen; any other
 * position does nothing.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import ralnono.gczx.tool.DataStore;

class MoreItemClickListener implements AdapterView.OnItemClickListener
{
	final TabMoreActivity	activity;

	MoreItemClickListener(TabMoreActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		switch (position)
		{
		case 0:
			// 已登录跳转到注销页，否则跳转到登录页
			DataStore dataStore = DataStore.getInstance(activity);
			String token = (String) dataStore.getData("userguid", String.class);
			// TextUtils.isEmpty treats both a missing (null) saved guid and an empty one as signed
			// out.
			if (TextUtils.isEmpty(token))
			{
				activity.startActivity(new Intent(activity, UserLoginActivity.class));
			}
			else
			{
				activity.startActivity(new Intent(activity, UserLogoutActivity.class));
			}
			break;
		case 1:
			activity.startActivity(new Intent(activity, TabContactActivity2.class));
			break;
		case 2:
			activity.showDialog(0);
			break;
		case 3:
			activity.startActivity(new Intent(activity, AboutActivity.class));
			break;
		}
	}
}
