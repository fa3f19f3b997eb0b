// Stand-in for the ad SDK's internals: the full-screen content callback of a mediation adapter.
package mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdapterContentCallback {
    public final AbstractAdViewAdapter adapter;
    public final Object listener;

    public AdapterContentCallback(AbstractAdViewAdapter adapter, Object listener) {
        this.adapter = adapter;
        this.listener = listener;
    }
}
