// Stand-in for the drawerlayout native module: keeps the app its onAppCreate hook is handed.
package com.tripvi.drawerlayout;

import org.appcelerator.titanium.TiApplication;

public final class DrawerlayoutModule
{
	public static TiApplication app;

	public static void onAppCreate(TiApplication application)
	{
		app = application;
	}
}
