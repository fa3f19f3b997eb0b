// Stand-in for the ad SDK's internals: the interstitial callback binder interface.
package ads.client;

import android.os.IInterface;

public interface InterstitialCallback extends IInterface {
    void notifyInterstitialEvent(BannerAdEvent event);
}
