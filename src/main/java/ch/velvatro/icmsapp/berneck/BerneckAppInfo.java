/*
 * Gives the Titanium runtime the app's fixed identity and settings through ITiAppInfo. Each getter
 * returns a compile-time literal, so the id, name, version and other values never change at
 * runtime and do not depend on the application passed to the constructor.
 */
package ch.velvatro.icmsapp.berneck;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class BerneckAppInfo
    implements ITiAppInfo
{
    private static final String LCAT = "AppInfo";

    /**
     * The application argument is neither stored nor read.
     */
    public BerneckAppInfo(TiApplication app) {
    }
    
    @Override
    public String getDeployType()
    {
        return "production";
    }

    @Override
    public String getId()
    {
        return "ch.velvatro.icmsapp.berneck";
    }

    @Override
    public String getName()
    {
        return "Berneck";
    }

    @Override
    public String getVersion()
    {
        return "2.0.2";
    }

    @Override
    public String getPublisher()
    {
        return "publisher.example";
    }

    @Override
    public String getUrl()
    {
        return "http://www.town.example";
    }

    @Override
    public String getCopyright()
    {
        return "2016 by publisher.example";
    }

    @Override
    public String getDescription()
    {
        return "not specified";
    }

    @Override
    public String getIcon()
    {
        return "appicon.png";
    }

    /**
     * Returns false unconditionally, so analytics are always reported as disabled.
     */
    @Override
    public boolean isAnalyticsEnabled()
    {
        return false;
    }

    @Override
    public String getGUID()
    {
        return "00000000-0000-0000-0000-000000000000";
    }

    /**
     * Reports a non-fullscreen app for every caller.
     */
    @Override
    public boolean isFullscreen() {
        return false;
    }

    @Override
    public String getBuildType() {
        return "";
    }
}
