/*
 * Checks under Robolectric that the Berneck app's start-up sets up the Kroll runtime, asset hooks,
 * external modules and module infos, and that its package and launcher resolve as expected. It
 * also checks that start-up stops when a module class is absent or a module hook throws. Those
 * failure cases build a fresh copy of the application class in a private class loader, whose class
 * lookups can hide or replace single classes.
 */
package ch.velvatro.icmsapp.berneck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tripvi.drawerlayout.DrawerlayoutBootstrap;
import com.tripvi.drawerlayout.DrawerlayoutModule;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetCache;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ti.map.MapBootstrap;
import ti.playservices.CommonJsSourceProvider;
import ti.playservices.PlayServicesBootstrap;

@RunWith(RobolectricTestRunner.class)
public class BerneckAppTest
{
	/**
	 * Robolectric creates this from the manifest's application class, so the casts below hold only
	 * while that class is BerneckApplication.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void startSetsUpRuntimeModulesAndHooks()
	{
		assertTrue(((BerneckApplication) app).getAppInfo() instanceof BerneckAppInfo);
		assertTrue(KrollAssetHelper.assetCrypt instanceof AssetCryptImpl);
		assertSame(app, KrollAssetCache.context);
		// Compared as maps, so order does not matter: each module id must map to exactly the
		// bootstrap class the runtime was given.
		assertEquals(Map.of("com.tripvi.drawerlayout", DrawerlayoutBootstrap.class, "ti.map", MapBootstrap.class,
			"ti.playservices", PlayServicesBootstrap.class), ((V8Runtime) KrollRuntime.instance).externalModules);
		assertEquals(Map.of("ti.playservices", CommonJsSourceProvider.class), V8Runtime.externalCommonJsModules);
		assertSame(app, DrawerlayoutModule.app);
		// Read in list order: only ti.playservices is flagged as a JS module, while drawerlayout
		// and map are not.
		assertEquals(List.of(false, false, true), List.of(KrollModule.customModuleInfos.get("com.tripvi.drawerlayout").isJSModule,
			KrollModule.customModuleInfos.get("ti.map").isJSModule, KrollModule.customModuleInfos.get("ti.playservices").isJSModule));
	}

	@Test
	public void appInfoDescribesTheInstalledPackage() throws Exception
	{
		var info = ((TiApplication) app).getAppInfo();
		PackageInfo installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
		// Id and version must match the installed package, while deploy type is fixed at
		// production and build type is the empty string.
		assertEquals(List.of(installed.packageName, installed.versionName, "production", ""),
			List.of(info.getId(), info.getVersion(), info.getDeployType(), info.getBuildType()));
	}

	@Test
	public void launcherIntentOpensBerneckActivity() throws Exception
	{
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException if the launcher component is not an Activity,
		// before any lifecycle step runs.
		Class<? extends Activity> launched = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives create, start, resume and visible, so isResumed shows the whole start
		// sequence finished without throwing.
		Activity activity = Robolectric.buildActivity(launched, launch).setup().get();
		assertTrue(activity instanceof BerneckActivity && activity.isResumed());
	}

	@Test
	public void packageRequestsMapsReceivePermission() throws Exception
	{
		PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
		// The app's own Manifest constant must equal the one in the Titanium UI module's Manifest,
		// so both name the same permission string.
		assertEquals(Manifest.permission.MAPS_RECEIVE, ti.modules.titanium.ui.Manifest.permission.MAPS_RECEIVE);
		// permissions lists what the package declares and requestedPermissions lists what it uses;
		// MAPS_RECEIVE must be declared first and also requested.
		assertEquals(Manifest.permission.MAPS_RECEIVE, info.permissions[0].name);
		assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.MAPS_RECEIVE));
	}

	@Test
	public void missingModuleOrFailingHookStopsStart() throws Exception
	{
		// Hiding MapBootstrap makes its lookup fail, and start-up surfaces that as a
		// RuntimeException caused by ClassNotFoundException.
		RuntimeException missing = assertThrows(RuntimeException.class, () -> startWith("ti.map.MapBootstrap", null));
		assertTrue(missing.getCause() instanceof ClassNotFoundException);
		ClassWriter hook = new ClassWriter(0);
		// Renames FailingHook to DrawerlayoutModule in the copied bytecode, so the swapped-in
		// class has an onAppCreate that throws.
		new ClassReader(FailingHook.class.getName()).accept(new ClassRemapper(hook, new SimpleRemapper(
			FailingHook.class.getName().replace('.', '/'), "com/tripvi/drawerlayout/DrawerlayoutModule")), 0);
		// A null hidden name never equals a class name, so nothing is hidden in this run.
		assertThrows(IllegalStateException.class, () -> startWith(null, hook.toByteArray()));
		// Both failures are logged under one tag, in call order, even though each also propagates
		// out of onCreate.
		assertEquals(List.of("Failed to add external module: ti.map.MapBootstrap",
			"Error invoking: com.tripvi.drawerlayout.DrawerlayoutModule.onAppCreate()"),
			ShadowLog.getLogsForTag("BerneckApplication").stream().map(log -> log.msg).toList());
	}

	/** Runs onCreate of a new app whose loader hides one class and may give DrawerlayoutModule other code. */
	private static void startWith(String hidden, byte[] drawerlayoutModule) throws Exception
	{
		// Child-first only for this test's package: those classes, BerneckApplication included,
		// are defined here, so their own class references come back through this loader, while all
		// other classes go to the parent.
		ClassLoader loader = new ClassLoader(BerneckAppTest.class.getClassLoader())
		{
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
			{
				if (name.equals(hidden)) {
					throw new ClassNotFoundException(name);
				}
				if (name.equals(DrawerlayoutModule.class.getName()) && drawerlayoutModule != null) {
					return defineClass(name, drawerlayoutModule, 0, drawerlayoutModule.length);
				}
				// findLoadedClass keeps a class from being defined twice, which would throw
				// LinkageError.
				if (!name.startsWith(BerneckAppTest.class.getPackageName()) || findLoadedClass(name) != null) {
					return super.loadClass(name, resolve);
				}
				try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
					byte[] code = in.readAllBytes();
					return defineClass(name, code, 0, code.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		};
		((Application) loader.loadClass(BerneckApplication.class.getName()).getConstructor().newInstance()).onCreate();
	}

	/**
	 * Only its bytecode is used, renamed and loaded as DrawerlayoutModule.
	 */
	public static class FailingHook
	{
		public static void onAppCreate(TiApplication app)
		{
			throw new IllegalStateException();
		}
	}
}
