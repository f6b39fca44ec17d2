// Stand-in for Titanium's TiApplication (the Titanium SDK is served by no registry reached here).
package org.appcelerator.titanium;

import android.app.Application;

public abstract class TiApplication extends Application
{
	protected ITiAppInfo appInfo;

	public ITiAppInfo getAppInfo()
	{
		return appInfo;
	}

	public void postAppInfo()
	{
	}

	public void postOnCreate()
	{
	}

	public abstract void verifyCustomModules(TiRootActivity rootActivity);
}
