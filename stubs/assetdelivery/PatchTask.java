// Stand-in for Play services' internals: the extraction step that patches a pack.
package assetdelivery;

import ads.client.ExtractionTask;

public final class PatchTask extends ExtractionTask {
    public final String packName;
    public final long version;

    public PatchTask(int sessionId, String packName, long version) {
        super(sessionId);
        this.packName = packName;
        this.version = version;
    }
}
