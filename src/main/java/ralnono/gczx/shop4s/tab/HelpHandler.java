package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class HelpHandler extends Handler
{
	final TabHelpActivity	activity;

	HelpHandler(TabHelpActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		// Codes come from HelpSubmitThread: 1 when there is no position yet or submission failed,
		// 2 after success, with the rescue phone as obj.
		switch (msg.what)
		{
		case 1: // 给出提示信息
			CharSequence text = "数据定位中，请等待片刻，再发送";
			int duration = Toast.LENGTH_SHORT;
			Toast toast = Toast.makeText(activity.getApplication(), text, duration);
			toast.show();
			break;
		case 2: // 呼叫后台客服电话
			String servicePhone = (String) msg.obj;
			activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + servicePhone)));
			break;
		}
	}
}
