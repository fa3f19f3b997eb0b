// Stand-in for Play services' internals: a task listener bound to the executor it runs on.
package tasks;

import java.util.concurrent.Executor;

import ads.client.TaskRunner;
import util.FailureMarker;
import util.SuccessMarker;

public final class ListenerCompletion<T> {
    public final Object lock = new Object();
    public final Executor executor;
    public final TaskListener listener;

    public ListenerCompletion(Executor executor, TaskListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Runs the listener for the finished task on the executor: a complete listener always, a
     * failure listener when the task failed, a success listener when it did not.
     */
    public void dispatch(TaskImpl<T> task) {
        boolean failed;
        synchronized (task.lock) {
            failed = task.exception != null;
        }
        if (listener instanceof CompleteListener) {
            executor.execute(new TaskRunner(this, task));
        } else if (listener instanceof FailureListener && failed) {
            executor.execute(new TaskRunner(this, task, (FailureMarker) null));
        } else if (listener instanceof SuccessListener && !failed) {
            executor.execute(new TaskRunner(this, task, (SuccessMarker) null));
        }
    }
}
