// Stand-in for the ad SDK's internals: a holder of the listener told about failed loads.
package ads.client;

public final class FailureListenerHolder {
    public final AdCallbackListener listener;

    public FailureListenerHolder(AdCallbackListener listener) {
        this.listener = listener;
    }
}
