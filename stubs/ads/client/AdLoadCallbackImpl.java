// Stand-in for the ad SDK's internals: the load callback stub bound to an adapter's request.
package ads.client;

import interstitial.AdLoadRequest;

/**
 * Holds the request to report to and the ad that was loaded.
 */
public final class AdLoadCallbackImpl extends AdLoadCallbackStub {
    public final AdLoadRequest callback;
    public final Object loadedAd;

    public AdLoadCallbackImpl(AdLoadRequest callback, Object loadedAd) {
        this.callback = callback;
        this.loadedAd = loadedAd;
    }
}
