// Stand-in for Kroll's KrollAssetCache: keeps the context it was set up with.
package org.appcelerator.kroll.util;

import android.content.Context;

public final class KrollAssetCache
{
	public static Context context;

	public static void init(Context c)
	{
		context = c;
	}
}
