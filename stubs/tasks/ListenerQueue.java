// Stand-in for Play services' internals: the listeners waiting for a task to finish.
package tasks;

import java.util.ArrayDeque;
import java.util.Queue;

public final class ListenerQueue {
    private final Queue<ListenerCompletion> queue = new ArrayDeque<>();

    public void addListener(ListenerCompletion listener) {
        synchronized (queue) {
            queue.add(listener);
        }
    }

    /**
     * Dispatches each waiting listener once, in the order they were added.
     */
    @SuppressWarnings("unchecked")
    public void flush(TaskImpl task) {
        while (true) {
            ListenerCompletion listener;
            synchronized (queue) {
                listener = queue.poll();
            }
            if (listener == null) {
                return;
            }
            listener.dispatch(task);
        }
    }
}
