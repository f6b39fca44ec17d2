/*
 * Root launcher activity; it inherits all behaviour from the Titanium root activity.
 */
package ch.velvatro.icmsapp.berneck;

import org.appcelerator.titanium.TiRootActivity;

public final class BerneckActivity extends TiRootActivity
{
}
