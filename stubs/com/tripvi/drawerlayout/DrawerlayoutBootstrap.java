// Stand-in for the native module class com.tripvi.drawerlayout.DrawerlayoutBootstrap, looked up by name at start-up.
package com.tripvi.drawerlayout;

public final class DrawerlayoutBootstrap
{
}
