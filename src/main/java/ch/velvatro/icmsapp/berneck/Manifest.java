/*
 * Holds the app-scoped map-receive permission name as a constant.
 */
package ch.velvatro.icmsapp.berneck;

public final class Manifest
{
	public static final class permission
	{
		public static final String MAPS_RECEIVE = "ch.velvatro.icmsapp.berneck.permission.MAPS_RECEIVE";
	}
}
