// Stand-in for Titanium's V8Runtime: keeps the external and CommonJS modules it is given.
package org.appcelerator.kroll.runtime.v8;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime extends KrollRuntime
{
	public static final Map<String, Class<?>> externalCommonJsModules = new HashMap<>();
	public final Map<String, Class<?>> externalModules = new HashMap<>();

	public void addExternalModule(String name, Class<?> bootstrap)
	{
		externalModules.put(name, bootstrap);
	}

	public static void addExternalCommonJsModule(String name, Class<?> sourceProvider)
	{
		externalCommonJsModules.put(name, sourceProvider);
	}
}
