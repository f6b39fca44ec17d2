package ch.velvatro.icmsapp.berneck;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * The asset hook that BerneckApplication registers. It decodes nothing and holds no assets.
 */
final class AssetCryptImpl
    implements KrollAssetHelper.AssetCrypt
{
}
