// Stand-in for the ad SDK's internals: the session's event tracker.
package ads.client;

public final class StatsCollector {
}
