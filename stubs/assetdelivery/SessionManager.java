// Stand-in for Play services' internals: the keeper of asset pack sessions.
package assetdelivery;

public interface SessionManager {
    /**
     * Applies the update and says whether extraction should run.
     */
    Object call(BundleUpdateTask task);
}
