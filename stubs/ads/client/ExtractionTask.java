// Stand-in for a Play asset-delivery step: an asset pack extraction, run for one session.
package ads.client;

public abstract class ExtractionTask {
    public final int sessionId;

    public ExtractionTask(int sessionId) {
        this.sessionId = sessionId;
    }
}
