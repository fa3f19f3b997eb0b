// Stand-in for the ad SDK's internals: the process-wide holder of the client's utilities.
package ads.client;

public final class AdsClientRegistry {
    public static final AdsClientRegistry instance = new AdsClientRegistry();
    public final ClientUtilities utilities = new ClientUtilities();
}
