/*
 * Click handler for the help screen's buttons. The home button finishes the screen, the call-help
 * button opens managed dialog 3, and any other id does nothing.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;

class HelpClickListener implements View.OnClickListener
{
	final TabHelpActivity	activity;

	HelpClickListener(TabHelpActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// 回到首页
		case R.id.tabhelpme_btn_tohome:
			activity.finish();
			break;
		// 呼叫后台客服电话
		case R.id.tabhelpme_btn_callhelp:
			activity.showDialog(3);
			break;
		}
	}
}
