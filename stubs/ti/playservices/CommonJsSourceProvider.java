// Stand-in for the native module class ti.playservices.CommonJsSourceProvider, looked up by name at start-up.
package ti.playservices;

public final class CommonJsSourceProvider
{
}
