// Stand-in for Play services' internals: the extraction step that unpacks a slice.
package assetdelivery;

import ads.client.ExtractionTask;

public final class UnpackTask extends ExtractionTask {
    public UnpackTask(int sessionId) {
        super(sessionId);
    }
}
