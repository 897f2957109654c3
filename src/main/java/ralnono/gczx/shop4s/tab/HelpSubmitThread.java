/*
 * Runs the help submission off the UI thread and reports the outcome to the screen's handler,
 * sending the rescue phone with the success message.
 */
package ralnono.gczx.shop4s.tab;

import ralnono.gczx.service.EnterpriseService;

class HelpSubmitThread extends Thread
{
	final TabHelpActivity	activity;

	HelpSubmitThread(TabHelpActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		super.run();
		EnterpriseService service = new EnterpriseService();
		int state = -1;
		if (activity.helpInfo.getPositionInfo() == null || activity.helpInfo.getPositionInfo().equals(""))
		{
			// 还没有地址信息，提示正在定位
			activity.handler.sendEmptyMessage(1);
		}
		else
		{
			state = service.addHelp(activity.helpInfo);
			// Only a positive state from addHelp counts as success, so zero is treated like any
			// other failure.
			if (state > 0)
			{
				activity.handler.obtainMessage(2, service.getEnterpriseRescuePhone()).sendToTarget();
			}
			else
			{
				activity.handler.sendEmptyMessage(1);
			}
		}
		// Reached on every path, whether or not the request was sent.
		activity.loadingDialog.dismiss();
	}
}
