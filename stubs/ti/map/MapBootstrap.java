// Stand-in for the native module class ti.map.MapBootstrap, looked up by name at start-up.
package ti.map;

public final class MapBootstrap
{
}
