// Stand-in for the ad SDK's internals: the session's network client.
package ads.client;

public final class NetworkClient {
}
