/*
 * Starts the app's Titanium process. It installs the app info, asset decryption and asset cache,
 * then runs the base startup. Next it builds a V8 runtime, registers three native module
 * bootstraps and one CommonJS source provider on it by class name, and passes that runtime to
 * KrollRuntime.init. After that it calls one module's static startup hook by reflection and
 * records descriptive metadata for the three modules. Any failed class lookup, registration or
 * hook call ends startup with a RuntimeException.
 */
package ch.velvatro.icmsapp.berneck;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetCache;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class BerneckApplication
    extends TiApplication
{
    private static final String TAG = "BerneckApplication";

    @Override
    public void onCreate()
    {
        // The app info, asset decryptor and asset cache are set up before super.onCreate, so all
        // three are in place by the time the base startup runs.
        appInfo = new BerneckAppInfo(this);
        KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
        KrollAssetCache.init(this);
        super.onCreate();
postAppInfo();
        // Modules must be added to this runtime before KrollRuntime.init receives it below, since
        // they are registered on the runtime instance itself.
        V8Runtime v8Runtime = new V8Runtime();
    String module_name = "com.tripvi.drawerlayout";
    String module_bootstrap = "com.tripvi.drawerlayout.DrawerlayoutBootstrap";
    try {
        // Bootstraps are resolved by name at runtime rather than imported, so a missing class only
        // shows up here as a ClassNotFoundException.
        Class<?> module_class = Class.forName(module_bootstrap);
        v8Runtime.addExternalModule(module_name, (Class) module_class);
    } catch (Throwable e) {
        Log.e(TAG, "Failed to add external module: " + module_name + ".DrawerlayoutBootstrap");
        // Catching Throwable also takes in Errors such as NoClassDefFoundError. Unchecked
        // exceptions are rethrown as they are, and everything else is wrapped in a
        // RuntimeException, so onCreate fails without declaring checked exceptions.
        throw e instanceof RuntimeException ? ((RuntimeException) e) : new RuntimeException(e);
    }
    module_name = "ti.map";
    module_bootstrap = "ti.map.MapBootstrap";
    try {
        Class<?> module_class = Class.forName(module_bootstrap);
        v8Runtime.addExternalModule(module_name, (Class) module_class);
    } catch (Throwable e) {
        Log.e(TAG, "Failed to add external module: " + module_name + ".MapBootstrap");
        throw e instanceof RuntimeException ? ((RuntimeException) e) : new RuntimeException(e);
    }
    module_name = "ti.playservices";
    module_bootstrap = "ti.playservices.PlayServicesBootstrap";
    try {
        Class<?> module_class = Class.forName(module_bootstrap);
        v8Runtime.addExternalModule(module_name, (Class) module_class);
    } catch (Throwable e) {
        Log.e(TAG, "Failed to add external module: " + module_name + ".PlayServicesBootstrap");
        throw e instanceof RuntimeException ? ((RuntimeException) e) : new RuntimeException(e);
    }

    module_name = "ti.playservices";
    module_bootstrap = "ti.playservices.CommonJsSourceProvider";

    try {
        Class<?> module_class = Class.forName(module_bootstrap);
        // Unlike the bootstraps above, this registration is a static call on V8Runtime. It reuses
        // the same module name as the native play-services bootstrap, so that name gets both a
        // native part and a CommonJS part.
        V8Runtime.addExternalCommonJsModule(module_name, (Class) module_class);
    } catch (Throwable e) {
        Log.e(TAG, "Failed to add external CommonJS module: " + module_bootstrap);
        throw e instanceof RuntimeException ? ((RuntimeException) e) : new RuntimeException(e);
    }
    
        // From here on the runtime holds every module registered above.
        KrollRuntime.init(this, v8Runtime);
postOnCreate();
String class_name = "com.tripvi.drawerlayout.DrawerlayoutModule";
String method_name = "onAppCreate";
try {
    Class<?> moduleClass = Class.forName(class_name);
    Method m = moduleClass.getMethod(method_name, TiApplication.class);
    // The null receiver means onAppCreate must be a public static method that takes a
    // TiApplication; getMethod finds only public methods.
    m.invoke(null, this);
} catch (Throwable t) {
    Throwable tCause;
    Log.e(TAG, "Error invoking: " + class_name + "." + method_name + "()");
    tCause = t;
    // unwrap the exception thrown by the invoked method itself
    if (t instanceof InvocationTargetException && t.getCause() != null) {
        tCause = t.getCause();
    }
    // For example, if onAppCreate itself throws an IllegalStateException, that exception is
    // rethrown unchanged rather than wrapped. If the InvocationTargetException has no cause, the
    // InvocationTargetException itself is wrapped instead.
    throw tCause instanceof RuntimeException ? ((RuntimeException) tCause) : new RuntimeException(tCause);
}
KrollModule.addCustomModuleInfo(new KrollModuleInfo(
"drawerlayout",
"com.tripvi.drawerlayout",
"f0a61bb9-3c4d-457f-84c7-3980a13e3dd2",
"3.0.1",
"Native Android DrawerLayout for Titanium",
"author-one, author-two",
"MIT license",
"Copyright (c) 2013 - 2014 by Tripvi Inc., 2015 - 2016 by Sample Author"
));
KrollModule.addCustomModuleInfo(new KrollModuleInfo(
"map",
"ti.map",
"f0d8fd44-86d2-4730-b67d-bd454577aeee",
"4.5.0",
"External version of Map module to support new Google Map v2 sdk",
"Appcelerator",
"Apache Public License v2",
"Copyright (c) 2013-present by Axway, Inc."
));
KrollModuleInfo playservicesModuleInfo = new KrollModuleInfo(
"playservices",
"ti.playservices",
"32184149-411f-436b-92a8-c6ddb98a5fb6",
"16.1.3",
"Titanium Google Play Services module.",
"",
"Apache Public License v2",
"Copyright (c) 2017-2019 by Axway Appcelerator"
);
// The JS-module flag is set before registration, so the recorded info already carries it.
playservicesModuleInfo.setIsJSModule(true);
KrollModule.addCustomModuleInfo(playservicesModuleInfo);
    }

    /**
     * Replaces the inherited check with an empty body, so no custom-module verification runs for
     * the root activity.
     */
    @Override
    public void verifyCustomModules(TiRootActivity rootActivity)
    {
    }
}
