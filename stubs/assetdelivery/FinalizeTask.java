// Stand-in for Play services' internals: the extraction step that finalizes a pack.
package assetdelivery;

import ads.client.ExtractionTask;

public final class FinalizeTask extends ExtractionTask {
    public final String packName;
    public final long version;

    public FinalizeTask(int sessionId, String packName, long version) {
        super(sessionId);
        this.packName = packName;
        this.version = version;
    }
}
