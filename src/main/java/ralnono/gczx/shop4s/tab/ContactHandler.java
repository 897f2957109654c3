/*
 * Handler owned by TabContactActivity and bound to the looper of the thread that creates it, so
 * messages sent from other threads are handled there.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;

/**
 * @category 消息
 */
class ContactHandler extends Handler
{
	final TabContactActivity	activity;

	ContactHandler(TabContactActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		// Message 1 is accepted but does nothing; other codes are ignored.
		switch (message.what)
		{
		case 1:
			break;
		}
	}
}
