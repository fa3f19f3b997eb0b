// Stand-in for the ad SDK's internals: the delegate that an ad holder publishes.
package ads.client;

public interface AdDelegate {
}
