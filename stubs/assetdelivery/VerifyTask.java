// Stand-in for Play services' internals: the extraction step that verifies a slice.
package assetdelivery;

import ads.client.ExtractionTask;

public final class VerifyTask extends ExtractionTask {
    public VerifyTask(int sessionId) {
        super(sessionId);
    }
}
