// Stand-in for the ad SDK's internals: the session's storage manager.
package ads.client;

public final class StorageManager {
}
