// Stand-in for the ad SDK's internals: the mediation listener that a loading adapter reports to.
package ads.client;

import com.google.ads.mediation.AbstractAdViewAdapter;

public abstract class AdResponseHandler {
    public final AdCallbackListener callback;

    public AdResponseHandler(AdCallbackListener callback) {
        this.callback = callback;
    }

    public abstract void onAdFailedToLoad(AbstractAdViewAdapter adapter, LoadError error);
}
