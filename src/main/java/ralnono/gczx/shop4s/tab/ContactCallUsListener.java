/*
 * Nothing is dialled here: the button only asks TabContactActivity to show its managed dialog 2.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;

class ContactCallUsListener implements View.OnClickListener
{
	final TabContactActivity	activity;

	ContactCallUsListener(TabContactActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// 拨打商家电话前先确认
		activity.showDialog(2);
	}
}
