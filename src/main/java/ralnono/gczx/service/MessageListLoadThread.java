package ralnono.gczx.service;


class MessageListLoadThread extends Thread{
	final MessageListActivity activity;
	private final String messageIds;

	MessageListLoadThread(MessageListActivity activity, String messageIds) {
		this.activity = activity;
		this.messageIds = messageIds;
	}

	@Override
	public void run() {
		super.run();
		//获取消息列表数据
		activity.messageApi =  new EnterpriseService();
		// Runs off the UI thread. messageIds is the ID string passed in by MessageListActivity.
		activity.messages = activity.messageApi.GetEnterpriseMessageList(messageIds);
		
		if((activity.messages != null) && (activity.messages.size()>0)){//得到了消息	
			// The handler is posted only when messages came back.
			activity.listHandler.sendEmptyMessage(1);
		}
		// Dismissed in every case, even when nothing was returned.
		activity.progressDialog.dismiss();
	}
}
