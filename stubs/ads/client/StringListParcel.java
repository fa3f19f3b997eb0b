// Stand-in for the ad SDK's internals: a list of strings sent over binder.
package ads.client;

public final class StringListParcel {
}
