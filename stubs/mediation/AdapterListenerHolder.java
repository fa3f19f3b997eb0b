// Stand-in for the ad SDK's internals: an interstitial load request that holds its adapter and the adapter's listener.
package mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

import interstitial.AdLoadRequest;

public final class AdapterListenerHolder extends AdLoadRequest {
    public final AbstractAdViewAdapter adapter;
    public final Object listener;

    public AdapterListenerHolder(AbstractAdViewAdapter adapter, Object listener) {
        this.adapter = adapter;
        this.listener = listener;
    }
}
