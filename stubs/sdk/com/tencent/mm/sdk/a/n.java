/*
 * Stand-in for the WeChat SDK's API factory (obfuscated name com.tencent.mm.sdk.a.n). No WeChat here:
 * the API it makes reports the timeline level and hands a text message on as an Android share
 * Intent (ACTION_SEND, text/plain, EXTRA_TEXT; extra "scene" 0 friend / 1 moments).
 */
package com.tencent.mm.sdk.a;

import android.content.Context;
import android.content.Intent;

public class n
{
	public static e createWXAPI(final Context context, final String appId, boolean checkSignature)
	{
		return new e()
		{
			@Override
			public int getWXAppSupportAPI()
			{
				// Fixed even with no WeChat installed; the SDK gives 0 then.
				return 0x21020001;
			}

			@Override
			public boolean sendReq(j req)
			{
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, ((s) req.b.e).a);
				intent.putExtra("scene", req.c);
				context.startActivity(intent);
				return true;
			}
		};
	}
}
