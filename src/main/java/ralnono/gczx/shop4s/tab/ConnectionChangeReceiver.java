/*
 * Updates the app-wide network flag whenever a connectivity broadcast arrives: the flag is true
 * when either the mobile or the Wi-Fi network is CONNECTED, and false otherwise. A network type
 * with no NetworkInfo gives a null state, which counts as not connected.
 */
package ralnono.gczx.shop4s.tab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionChangeReceiver extends BroadcastReceiver {    
	private static final String TAG = ConnectionChangeReceiver.class
			.getSimpleName();	
  		
	@Override
	public void onReceive(Context context, Intent intent) {
	    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);   
	    NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	    NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	    // 设备不支持该网络类型时 getNetworkInfo 返回 null
	    NetworkInfo.State GPRS_3G = mobileInfo != null ? mobileInfo.getState() : null;
	    NetworkInfo.State WIFI_state = wifiInfo != null ? wifiInfo.getState() : null;
	    // Connecting, suspended and every other state count as offline.
	    if((GPRS_3G != NetworkInfo.State.CONNECTED) && (WIFI_state != NetworkInfo.State.CONNECTED)){
	    	LingApplication.setHavNetWork(false);
	    }else{
	    	LingApplication.setHavNetWork(true);
	    }
	}        

}
