/*
 * Long-lived service that prepares a single auto-cancelling notification and starts a
 * MessagePollThread, which fills in and posts that notification whenever new messages arrive. The
 * thread reads and writes the notification, manager, intent, lastId and notifyCount fields
 * directly. The service does not support binding, and destroying it only clears the thread's
 * running flag.
 */
package ralnono.gczx.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import ralnono.gczx.shop4s.tab.R;

/**
 * 服务端消息轮询服务
 */
public class MessageService extends Service { 
	/**
	 * Used both as the notification ID and as the pending intent request code, so each new post
	 * replaces the last one.
	 */
	static int NOTIFICATION_ID = 1;
    public static int notifyCount = 1;
	
	/**
	 * 轮询获取新消息的间隔时间（分钟）
	 */
	static int pollIntervalMinutes = 10;
    
	private static int counter = 0;
	
	/**
	 * Set from SharedPreferences on every poll.
	 */
	int lastId;//记录上一次获得消息的ID

    Notification notification = null;  
    NotificationManager notificationManager = null;      
    Intent launchIntent = null;
    PendingIntent pendingIntent = null;
    
    private MessagePollThread pollThread = null;

    @Override  
    public IBinder onBind(Intent intent) { return null; }  
    
    @Override  
    public void onCreate() {  
        super.onCreate();
        Log.v("MessageService"," - onCreate");
        
        notification = new Notification();
        notification.icon = R.drawable.icon_app;
		notification.defaults = Notification.DEFAULT_LIGHTS;	
		// Still null at this point; the poll thread supplies the pending intent through
		// setLatestEventInfo before each post.
		notification.contentIntent = pendingIntent;
		// The notification is removed when the user taps it.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.tickerText = "掌上宝温馨提示";
		
		notificationManager =(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        
        pollThread = new MessagePollThread(this);
        pollThread.running = true;
        pollThread.start();
    }  
    
    @Override  
    public void onDestroy() {
    	// The thread stops after it finishes its current sleep, not at once.
    	pollThread.running = false;
        super.onDestroy();  
    }
    
    @Override  
    public int onStartCommand(Intent intent, int flags, int startId) { 
        return super.onStartCommand(intent, flags, startId);  
    }  
}
