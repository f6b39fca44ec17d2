// Stand-in for Kroll's KrollModuleInfo: a module's id and whether it is a JavaScript module.
package org.appcelerator.kroll;

public class KrollModuleInfo
{
	public final String id;
	public boolean isJSModule;

	public KrollModuleInfo(String name, String id, String guid, String version, String description,
		String author, String license, String copyright)
	{
		this.id = id;
	}

	public void setIsJSModule(boolean isJSModule)
	{
		this.isJSModule = isJSModule;
	}
}
