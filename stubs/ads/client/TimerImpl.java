// Stand-in for the ad SDK's internals: the process-wide timer.
package ads.client;

public final class TimerImpl {
}
