// Stand-in for Play services' internals: a failure to get the next extraction step.
package assetdelivery;

public final class ExtractionException extends Exception {
    /**
     * Negative when the failure belongs to no session.
     */
    public final int sessionId;

    public ExtractionException(String message, int sessionId) {
        super(message);
        this.sessionId = sessionId;
    }
}
