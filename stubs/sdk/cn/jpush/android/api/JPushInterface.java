// Stand-in for the push SDK's public entry (cn.jpush.android.api.JPushInterface, not in the first commit):
// the three calls the app makes at start. The alias and tags are kept and sent by PushService after its login.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.SdkGlobals;
import cn.jpush.android.service.PushService;
import cn.jpush.android.util.Logger;

import java.util.Set;

public final class JPushInterface {
	/** tags == null leaves the tags as they are */
	public static void setAliasAndTags(Context context, String alias, Set<String> tags) {
		PushService.saveAliasAndTags(context, alias, tags);
	}

	public static void setDebugMode(boolean debug) {
		Logger.debug = debug;
	}

	public static void init(Context context) {
		SdkGlobals.context = context.getApplicationContext();
		context.startService(new Intent(context, PushService.class));
	}
}
