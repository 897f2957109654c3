/*
 * Background loop owned by MessageService. While running is true, it asks EnterpriseService for
 * messages using the last seen ID and then sleeps for the poll interval. When messages come back,
 * it appends their IDs to the shared "MessageIDs" string, posts or replaces one notification that
 * opens MessageListActivity, stores the first message's ID as the new LastID and bumps the
 * service's count. The running flag is checked only at the top of each pass, so a stop takes
 * effect after the current sleep.
 */
package ralnono.gczx.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateUtils;
import android.util.Log;

import java.util.ArrayList;

import ralnono.gczx.model.HotSaleInfo;
import ralnono.gczx.tool.DataStore;

class MessagePollThread extends Thread{
	final MessageService service;
	public boolean running = false;

	MessagePollThread(MessageService service) {
		this.service = service;
	}

	/**
	 * 获取消息列表
	 */
	public ArrayList getMessage(){ 
					
		    // LastID defaults to 0 when nothing has been stored yet, and the value is also copied
		    // into the service's lastId.
		    SharedPreferences sp = service.getSharedPreferences("SP", Context.MODE_APPEND);  
	        service.lastId = sp.getInt("LastID", 0);
	        
	        EnterpriseService apiService = new EnterpriseService();
	        
	        return apiService.getEnterpriseMessage(service.lastId);
	}
	
	@Override
	public void run(){
			while(running){   
				try {					
					ArrayList messages = getMessage();
					if ((messages!= null)&&(messages.size()>0)){
						// 创建新的Intent，作为点击Notification留言条时， 会运行的Activity  
						   
		                service.launchIntent = new Intent(service, MessageListActivity.class);
		                service.launchIntent.putExtra("MessageList", messages);
		                // 消息列表页读取的新消息ID，每个ID后跟一个逗号
		                String messageIds = (String) DataStore.getInstance(service).getData("MessageIDs", String.class);
		                for (int i = 0; i < messages.size(); i++) {
		                	// Each ID is followed by a comma: a stored "12," plus IDs 15 and 16
		                	// gives "12,15,16,".
		                	messageIds += ((HotSaleInfo) messages.get(i)).getHotSaleId() + ",";
		                }
		                DataStore.getInstance(service).addData("MessageIDs", messageIds);
		                // FLAG_CANCEL_CURRENT replaces any earlier pending intent with this
		                // request code, so the newest message list extra is the one delivered.
		                service.pendingIntent = PendingIntent.getActivity(service, service.NOTIFICATION_ID,  
		                        service.launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		                
		                // 设置Notification的通知消息  
		                service.notification.number = messages.size();
		                // The title and the text both use the first message's title, and number
		                // shows how many messages arrived.
		                service.notification.setLatestEventInfo(service, ((HotSaleInfo)messages.get(0)).getHotSaleTitle(), ((HotSaleInfo)messages.get(0)).getHotSaleTitle(), service.pendingIntent);     		                
		                
		                // Reusing one ID replaces the previous notification instead of adding
		                // another.
		                service.notificationManager.notify(service.NOTIFICATION_ID, service.notification); 
		                
		                // The first message's ID is the value the next poll passes to
		                // getEnterpriseMessage.
		                service.getSharedPreferences("SP", Context.MODE_APPEND).edit().putInt("LastID", ((HotSaleInfo)messages.get(0)).getHotSaleId()).commit();
		            
		                service.notifyCount++;  
		            }  
					
					Log.v("MessageService", "Current NotifyNumber is " + service.notifyCount);  
					// With the default of 10 minutes, this sleeps 10 * 60000 = 600000 ms.
					Thread.sleep(service.pollIntervalMinutes*DateUtils.MINUTE_IN_MILLIS);
					
				} catch (InterruptedException e) {
					// An interrupt only cuts the sleep short, and the loop goes on while running
					// is true.
					e.printStackTrace();
				}
			}
	 		super.run();
	}
}
