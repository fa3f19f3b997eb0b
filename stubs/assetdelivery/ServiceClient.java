// Stand-in for Play services' internals: the client of the asset pack service.
package assetdelivery;

public interface ServiceClient {
    void notifySessionFailed(int sessionId);

    void notifyStatus(String packName, long version, int sessionId);
}
