/*
 * Stand-in for the analytics SDK's agent (com.analytics.sdk.agent.AnalyticsAgent): screens report
 * their pause/resume here; the stand-in records nothing and sends nothing.
 */
package com.analytics.sdk.agent;

import android.content.Context;

public class AnalyticsAgent
{
	public static void onPause(Context context)
	{
	}

	public static void onResume(Context context)
	{
	}
}
