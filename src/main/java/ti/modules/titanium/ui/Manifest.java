/*
 * Copies the same map-receive permission constant into the UI module package.
 */
package ti.modules.titanium.ui;

public final class Manifest
{
	public static final class permission
	{
		public static final String MAPS_RECEIVE = "ch.velvatro.icmsapp.berneck.permission.MAPS_RECEIVE";
	}
}
