// Stand-in for Play services' internals: the extraction step that copies a slice.
package assetdelivery;

import ads.client.ExtractionTask;

public final class SliceCopyTask extends ExtractionTask {
    public SliceCopyTask(int sessionId) {
        super(sessionId);
    }
}
