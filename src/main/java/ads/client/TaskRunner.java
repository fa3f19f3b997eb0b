/*
 * Packs one of ten deferred actions into a Runnable: each constructor fixes kind and stores a
 * target and a payload, and run() switches on kind and casts both back to the types that
 * constructor took. Kinds 0 to 6 deliver ad events, log lines, asset pack state updates, forwarded
 * intents and patch or finalize status, and kind 2 also drives the extraction loop. Kinds 7, 8 and
 * 9 report a finished task to a completion, failure or success listener while holding the
 * ListenerCompletion's lock. A kind paired with other stored types would fail with a
 * ClassCastException in run().
 */
package ads.client;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

public final class TaskRunner implements Runnable {
    // Selects which of the tasks below run() performs.
    public final int kind;
    /**
     * Data handed over: the event listener, log message, bundle, pack state, intent, or patch or
     * finalize task, or for kinds 7 to 9 the ListenerCompletion whose lock and listener are used.
     */
    public final Object payload;
    /**
     * Receiver of the action: event source, logger, asset pack service, forwarder or notifier, or
     * for kinds 7 to 9 the finished task.
     */
    public final Object target;

    /**
     * Kind 9: under the completion's lock, reads the task's result and passes it through
     * CallbackHolder.deliver, so the listener must also be a CallbackHolder; with no listener set
     * nothing is read.
     */
    private final void notifySuccess() {
        synchronized (((tasks.ListenerCompletion)payload).lock) {
            final tasks.ListenerCompletion completion = (tasks.ListenerCompletion)payload;
            if ((tasks.SuccessListener)completion.listener != null) {
                final tasks.SuccessListener listener = (tasks.SuccessListener)completion.listener;
                final Object result = ((tasks.TaskImpl)target).getResult();
                ((handlers.CallbackHolder)listener).deliver(result);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The listener receives the target's event.
            case 0:
                ((adevents.AdEventListener)payload).onEvent(((com.google.android.gms.internal.ads.AdEventSource)this.target).event);
                return;
            // Kind 1 writes the payload string through the logger's logInfo.
            case 1:
                ((PlayCoreLogger)this.target).logInfo((String) payload);
                return;
            // Kind 2 first applies the bundle through a BundleUpdateTask run by the session
            // manager; only a true result starts the extraction loop, otherwise the runner ends.
            case 2:
                final assetdelivery.AssetPackService service = (assetdelivery.AssetPackService)this.target;
                final Bundle bundle = (Bundle)payload;
                final assetdelivery.SessionManager sessionManager = service.sessionManager;
                if ((boolean)sessionManager.call(new assetdelivery.BundleUpdateTask(sessionManager, bundle, 1))) {
                    final assetdelivery.ExtractorLooper looper = service.extractorLooper;
                    Objects.requireNonNull(looper);
                    assetdelivery.ExtractorLooper.LOGGER.logDebug("Run extractor loop");
                    // The looping flag admits one loop at a time: a runner that finds it already
                    // set logs a warning and returns at once, leaving the queue to the active
                    // loop.
                    if (!looper.looping.compareAndSet(false, true)) {
                        assetdelivery.ExtractorLooper.LOGGER.logWarning("runLoop already looping; return");
                        return;
                    }
                    while (true) {
                        ExtractionTask task = null;
                        // When next() throws, task stays null; a session id of 0 or more is
                        // reported failed and passed to handleFailure, a negative id is only
                        // logged, and either way the loop then ends.
                        try {
                            task = looper.taskQueue.next();
                        }
                        catch (assetdelivery.ExtractionException extractionException) {
                            assetdelivery.ExtractorLooper.LOGGER.logError("Error while getting next extraction task: %s", extractionException.getMessage());
                            if (extractionException.sessionId >= 0) {
                                looper.serviceClient.get().notifySessionFailed(extractionException.sessionId);
                                looper.handleFailure(extractionException.sessionId, extractionException);
                            }
                        }
                        // A null task, from a drained queue or a failed fetch, ends the loop.
                        if (task == null) {
                            break;
                        }
                        // Each task goes to the handler for its exact type; an unrecognised type
                        // is logged and skipped.
                        try {
                            if (task instanceof assetdelivery.UnpackTask) {
                                looper.unpackHandler.handle((assetdelivery.UnpackTask)task);
                            }
                            else if (task instanceof assetdelivery.SliceCopyTask) {
                                looper.sliceCopyHandler.handle((assetdelivery.SliceCopyTask)task);
                            }
                            else if (task instanceof assetdelivery.VerifyTask) {
                                looper.verifyHandler.handle((assetdelivery.VerifyTask)task);
                            }
                            else if (task instanceof assetdelivery.PatchTask) {
                                looper.patchHandler.handle((assetdelivery.PatchTask)task);
                            }
                            else if (task instanceof assetdelivery.MergeTask) {
                                looper.mergeHandler.handle((assetdelivery.MergeTask)task);
                            }
                            else if (task instanceof assetdelivery.FinalizeTask) {
                                looper.finalizeHandler.handle((assetdelivery.FinalizeTask)task);
                            }
                            else {
                                assetdelivery.ExtractorLooper.LOGGER.logError("Unknown task type: %s", task.getClass().getName());
                            }
                        }
                        catch (Exception ex) {
                            // A failing handler marks only that task's session failed, and the
                            // loop goes on to the next task.
                            assetdelivery.ExtractorLooper.LOGGER.logError("Error during extraction task: %s", ex.getMessage());
                            looper.serviceClient.get().notifySessionFailed(task.sessionId);
                            looper.handleFailure(task.sessionId, ex);
                        }
                    }
                    // Clearing the flag lets a later kind 2 runner start the loop again.
                    looper.looping.set(false);
                    return;
                }
                return;
                // Kind 3 holds the service's monitor and calls each state listener from a HashSet
                // copy of the list, so equal listeners are called once and the live collection is
                // not iterated.
                case 3:
                    final assetdelivery.AssetPackService packService = (assetdelivery.AssetPackService)target;
                    final AssetPackState assetPackState = (AssetPackState)payload;
                    synchronized (packService) {
                        Iterator<listeners.StateListener> iterator = new HashSet<listeners.StateListener>(packService.listeners).iterator();
                        while (iterator.hasNext()) {
                            iterator.next().onStateUpdate(assetPackState);
                        }
                        return;
                    }
                // Kind 4 passes the intent to the forwarder's receiver along with the forwarder's
                // stored context.
                case 4:
                    final assetdelivery.IntentForwarder forwarder = (assetdelivery.IntentForwarder)target;
                    forwarder.receiver.onIntent(forwarder.context, (Intent) payload);
                    return;
                // Kinds 5 and 6 report the task's pack name, version and session id to the
                // notifier's service; packName is cast to String for the call.
                case 5:
                    final assetdelivery.PatchNotifier patchNotifier = (assetdelivery.PatchNotifier)target;
                    assetdelivery.PatchTask patchTask;
                    patchNotifier.service.notifyStatus((String)(patchTask = (assetdelivery.PatchTask)payload).packName, patchTask.version, patchTask.sessionId);
                    return;
                case 6:
                    final assetdelivery.FinalizeNotifier finalizeNotifier = (assetdelivery.FinalizeNotifier)target;
                    assetdelivery.FinalizeTask finalizeTask;
                    finalizeNotifier.service.notifyStatus((String)(finalizeTask = (assetdelivery.FinalizeTask)payload).packName, finalizeTask.version, finalizeTask.sessionId);
                    return;
                // Kind 7 calls the completion listener with the task itself under the completion's
                // lock; a null listener is skipped.
                case 7:
                    synchronized (((tasks.ListenerCompletion)payload).lock) {
                        final tasks.ListenerCompletion completion = (tasks.ListenerCompletion)payload;
                        if ((tasks.CompleteListener)completion.listener != null) {
                            ((tasks.CompleteListener)completion.listener).onComplete((tasks.TaskImpl)target);
                        }
                        return;
                    }
                case 8:
                    // Kind 8 holds the completion's lock, then takes the task's lock only to read
                    // its exception, and passes that exception to the failure listener; the lock
                    // order is completion before task.
                    synchronized (((tasks.ListenerCompletion)payload).lock) {
                        final tasks.ListenerCompletion completion = (tasks.ListenerCompletion)payload;
                        if ((tasks.FailureListener)completion.listener != null) {
                            final tasks.FailureListener listener = (tasks.FailureListener)completion.listener;
                            final tasks.TaskImpl task = (tasks.TaskImpl)this.target;
                            Exception failure;
                            synchronized (task.lock) {
                                failure = task.exception;
                            }
                            listener.onFailure(failure);
                        }
                        return;
                    }
                // The constructors set only kinds 0 to 9, so this branch runs just for kind 9.
                default:
                    notifySuccess();
                    return;
        }
    }

    /**
     * Completion-listener runner, kind 7.
     */
    public TaskRunner(tasks.ListenerCompletion completion, tasks.TaskImpl task) {
        this.kind = 7;
        this.payload = completion;
        this.target = task;
    }

    /**
     * Failure-listener runner, kind 8; the third argument's type picks this overload.
     */
    public TaskRunner(tasks.ListenerCompletion completion, tasks.TaskImpl task, util.FailureMarker marker) {
        this.kind = 8;
        this.payload = completion;
        this.target = task;
    }

    /**
     * Success-listener runner, kind 9, run by the default branch.
     */
    public TaskRunner(tasks.ListenerCompletion completion, tasks.TaskImpl task, util.SuccessMarker marker) {
        this.kind = 9;
        this.payload = completion;
        this.target = task;
    }

    /**
     * Kind 6, finalize status report.
     */
    public TaskRunner(assetdelivery.FinalizeNotifier finalizeNotifier, assetdelivery.FinalizeTask finalizeTask) {
        this.kind = 6;
        this.target = finalizeNotifier;
        this.payload = finalizeTask;
    }

    /**
     * Kind 4, intent forwarding.
     */
    public TaskRunner(assetdelivery.IntentForwarder forwarder, Intent intent) {
        this.kind = 4;
        this.target = forwarder;
        this.payload = intent;
    }

    /**
     * Kind 3, pack state broadcast; told apart from the kind 2 constructor by the payload's type.
     */
    public TaskRunner(assetdelivery.AssetPackService service, AssetPackState assetPackState) {
        this.kind = 3;
        this.target = service;
        this.payload = assetPackState;
    }

    /**
     * Kind 5, patch status report.
     */
    public TaskRunner(assetdelivery.PatchNotifier patchNotifier, assetdelivery.PatchTask patchTask) {
        this.kind = 5;
        this.target = patchNotifier;
        this.payload = patchTask;
    }

    /**
     * Kind 2, bundle update followed by the extraction loop.
     */
    public TaskRunner(assetdelivery.AssetPackService service, Bundle bundle) {
        this.kind = 2;
        this.target = service;
        this.payload = bundle;
    }

    /**
     * Kind 1, info log of the string.
     */
    public TaskRunner(PlayCoreLogger playCoreLogger, String s) {
        this.kind = 1;
        this.target = playCoreLogger;
        this.payload = s;
    }

    /**
     * Kind 0: the event source becomes the target and the listener the payload, so run() reads the
     * event from the source and hands it to the listener.
     */
    public TaskRunner(com.google.android.gms.internal.ads.AdEventSource source, adevents.AdEventListener listener) {
        this.kind = 0;
        this.target = source;
        this.payload = listener;
    }
}
