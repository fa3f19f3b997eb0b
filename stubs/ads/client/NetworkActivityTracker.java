// Stand-in for the ad SDK's internals: the counter of network operations.
package ads.client;

import android.net.TrafficStats;

public final class NetworkActivityTracker {
    public final String tag;

    public NetworkActivityTracker(String tag) {
        this.tag = tag;
    }

    /**
     * Counts one network operation under the calling thread's traffic tag.
     */
    public static void track() {
        TrafficStats.incrementOperationCount(1);
    }
}
