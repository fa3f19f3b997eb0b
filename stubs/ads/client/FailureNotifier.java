// Stand-in for the ad SDK's internals: the notifier of a failed load.
package ads.client;

public final class FailureNotifier {
    public final FailureListenerHolder holder;

    public FailureNotifier(FailureListenerHolder holder) {
        this.holder = holder;
    }
}
