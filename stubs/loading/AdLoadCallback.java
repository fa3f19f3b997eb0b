// Stand-in for the ad SDK's internals: the app's ad load callback.
package loading;

public abstract class AdLoadCallback {
}
