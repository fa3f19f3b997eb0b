// Stand-in for the ad SDK's internals: the process-wide scheduler.
package ads.client;

public final class SchedulerImpl {
}
