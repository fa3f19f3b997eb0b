// Stand-in for the ad SDK's internals: the session's id generator.
package ads.client;

public final class IdGenerator {
}
