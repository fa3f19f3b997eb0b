// Stand-in for the ad SDK's internals: ad options given by the app.
package options;

public final class AdOptions {
}
