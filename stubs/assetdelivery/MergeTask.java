// Stand-in for Play services' internals: the extraction step that merges slices.
package assetdelivery;

import ads.client.ExtractionTask;

public final class MergeTask extends ExtractionTask {
    public MergeTask(int sessionId) {
        super(sessionId);
    }
}
