// Stand-in for the ad SDK's internals: native ad options sent over binder.
package ads.client;

public final class NativeAdOptionsParcel {
}
