// Stand-in for the ad SDK's internals: the session's retry policy.
package ads.client;

public final class RetryPolicy {
    public final int value;

    public RetryPolicy(int value) {
        this.value = value;
    }
}
