// Stand-in for the ad SDK's internals: extra parameters of a mediation ad configuration.
package ads.client;

public final class AdParams {
}
