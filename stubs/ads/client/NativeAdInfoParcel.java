// Stand-in for the ad SDK's internals: native ad information sent over binder.
package ads.client;

public final class NativeAdInfoParcel {
}
