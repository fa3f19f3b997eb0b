// Stand-in for Play services' internals: a task's result or failure, and its waiting listeners.
package tasks;

public class TaskImpl<T> {
    public final Object lock = new Object();
    public final ListenerQueue listeners = new ListenerQueue();
    public boolean complete;
    public T result;
    public Exception exception;

    public T getResult() {
        synchronized (lock) {
            return result;
        }
    }

    /**
     * Once the task is complete, dispatches the listeners added so far.
     */
    public void flushListeners() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listeners.flush(this);
    }
}
