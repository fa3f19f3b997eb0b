// Stand-in for the ad SDK's internals: an asset pack extraction step, run for one session.
package ads.client;

public abstract class ExtractionTask {
    public final int sessionId;

    public ExtractionTask(int sessionId) {
        this.sessionId = sessionId;
    }
}
