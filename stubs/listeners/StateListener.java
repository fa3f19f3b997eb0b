// Stand-in for Play services' internals: a listener of asset pack state updates.
package listeners;

import com.google.android.play.core.assetpacks.AssetPackState;

public interface StateListener {
    void onStateUpdate(AssetPackState state);
}
