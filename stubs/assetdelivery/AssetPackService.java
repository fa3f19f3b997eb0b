// Stand-in for Play services' internals: the asset pack service: its sessions, its extractor and its state listeners.
package assetdelivery;

import java.util.HashSet;
import java.util.Set;

import listeners.StateListener;

public final class AssetPackService {
    public final SessionManager sessionManager;
    public final ExtractorLooper extractorLooper;
    /**
     * Guarded by this service.
     */
    public final Set<StateListener> listeners = new HashSet<>();

    public AssetPackService(SessionManager sessionManager, ExtractorLooper extractorLooper) {
        this.sessionManager = sessionManager;
        this.extractorLooper = extractorLooper;
    }
}
