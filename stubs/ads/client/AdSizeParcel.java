// Stand-in for the ad SDK's internals: an ad size sent over binder.
package ads.client;

public final class AdSizeParcel {
}
