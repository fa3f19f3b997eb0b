// Stand-in for the ad SDK's internals: the base of ad options wrappers.
package ads.client;

public abstract class AdOptionsBase {
}
