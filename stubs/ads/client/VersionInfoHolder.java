// Stand-in for the ad SDK's internals: version information sent over binder.
package ads.client;

public final class VersionInfoHolder {
}
