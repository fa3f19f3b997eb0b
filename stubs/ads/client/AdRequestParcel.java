// Stand-in for the ad SDK's internals: an ad request sent over binder.
package ads.client;

public final class AdRequestParcel {
}
