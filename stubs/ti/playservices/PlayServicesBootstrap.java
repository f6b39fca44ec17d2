// Stand-in for the native module class ti.playservices.PlayServicesBootstrap, looked up by name at start-up.
package ti.playservices;

public final class PlayServicesBootstrap
{
}
