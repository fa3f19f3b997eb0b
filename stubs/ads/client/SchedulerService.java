// Stand-in for the ad SDK's internals: the session's scheduler.
package ads.client;

public final class SchedulerService {
}
