// Stand-in for Play services' internals: the state of an asset pack.
package com.google.android.play.core.assetpacks;

public abstract class AssetPackState {
}
