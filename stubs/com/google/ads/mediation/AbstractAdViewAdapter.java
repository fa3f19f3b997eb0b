// Stand-in for the ad SDK's internals: the base of the mediation adapters that show ad views.
package com.google.ads.mediation;

import interstitial.LoadedAd;

public abstract class AbstractAdViewAdapter {
    public LoadedAd mInterstitialAd;
}
