// Stand-in for the ad SDK's internals: a clock.
package ads.client;

public final class TimeProvider {
    /**
     * Wall-clock time in milliseconds.
     */
    public long now() {
        return System.currentTimeMillis();
    }
}
