/*
 * Runs off the UI thread only to post message 0 to the detail activity's handler, which does the
 * rendering.
 */
package ralnono.gczx.service;

/**
 * 加载数据线程
 */
class MessageDetailLoadThread extends Thread{
	final MessageActivity activity;

	MessageDetailLoadThread(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		activity.handler.sendEmptyMessage(0);
	}
}
