// Stand-in for Play services' internals: the loop that runs extraction steps.
package assetdelivery;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import ads.client.PlayCoreLogger;

public abstract class ExtractorLooper {
    public static final PlayCoreLogger LOGGER = new PlayCoreLogger("ExtractorLooper", 1);
    public final AtomicBoolean looping = new AtomicBoolean();
    public final ExtractionQueue taskQueue;
    public final Supplier<ServiceClient> serviceClient;
    public final TaskHandler<UnpackTask> unpackHandler;
    public final TaskHandler<SliceCopyTask> sliceCopyHandler;
    public final TaskHandler<VerifyTask> verifyHandler;
    public final TaskHandler<PatchTask> patchHandler;
    public final TaskHandler<MergeTask> mergeHandler;
    public final TaskHandler<FinalizeTask> finalizeHandler;

    public ExtractorLooper(ExtractionQueue taskQueue, Supplier<ServiceClient> serviceClient, TaskHandler<UnpackTask> unpackHandler, TaskHandler<SliceCopyTask> sliceCopyHandler, TaskHandler<VerifyTask> verifyHandler, TaskHandler<PatchTask> patchHandler, TaskHandler<MergeTask> mergeHandler, TaskHandler<FinalizeTask> finalizeHandler) {
        this.taskQueue = taskQueue;
        this.serviceClient = serviceClient;
        this.unpackHandler = unpackHandler;
        this.sliceCopyHandler = sliceCopyHandler;
        this.verifyHandler = verifyHandler;
        this.patchHandler = patchHandler;
        this.mergeHandler = mergeHandler;
        this.finalizeHandler = finalizeHandler;
    }

    public abstract void handleFailure(int sessionId, Exception exception);
}
