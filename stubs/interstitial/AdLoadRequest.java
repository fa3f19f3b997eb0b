// Stand-in for the ad SDK's internals: the receiver of an interstitial load's outcome.
package interstitial;

public abstract class AdLoadRequest {
}
