// Stand-in for Play services' internals: the handler of one kind of extraction step.
package assetdelivery;

import ads.client.ExtractionTask;

public interface TaskHandler<T extends ExtractionTask> {
    void handle(T task);
}
