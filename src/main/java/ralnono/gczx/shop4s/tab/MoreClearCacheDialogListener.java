/*
 * Dialog button handler that clears the app's internal cache and the WebView cache using the
 * application context, then shows a completion message on the more screen.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

import ralnono.gczx.tool.CacheUtils;

class MoreClearCacheDialogListener implements DialogInterface.OnClickListener
{
	final TabMoreActivity	activity;

	MoreClearCacheDialogListener(TabMoreActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// 清除手机存储cache & WebView本地cache
		CacheUtils.cleanInternalCache(activity.getApplicationContext());
		CacheUtils.clearWebviewCache(activity.getApplicationContext());
		activity.showMessage("清理完毕~");
	}
}
