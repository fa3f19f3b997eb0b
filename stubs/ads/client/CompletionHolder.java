// Stand-in for the ad SDK's internals: a holder of a completion callback.
package ads.client;

public final class CompletionHolder {
    public final CompletionCallback callback;

    public CompletionHolder(CompletionCallback callback) {
        this.callback = callback;
    }
}
