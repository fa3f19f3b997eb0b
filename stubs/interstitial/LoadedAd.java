// Stand-in for the ad SDK's internals: a loaded interstitial ad.
package interstitial;

import mediation.AdapterContentCallback;

public abstract class LoadedAd {
    public abstract void setContentCallback(AdapterContentCallback contentCallback);
}
