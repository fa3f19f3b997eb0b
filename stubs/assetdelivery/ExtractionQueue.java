// Stand-in for Play services' internals: the queue of extraction steps.
package assetdelivery;

import ads.client.ExtractionTask;

public interface ExtractionQueue {
    /**
     * The next step, or null when none is left.
     */
    ExtractionTask next() throws ExtractionException;
}
