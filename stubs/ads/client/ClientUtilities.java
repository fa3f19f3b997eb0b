// Stand-in for the ad SDK's internals: the client's utilities.
package ads.client;

public final class ClientUtilities {
}
