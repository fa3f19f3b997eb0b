// Stand-in for the ad SDK's internals: video options sent over binder.
package ads.client;

public final class VideoOptionsParcel {
}
