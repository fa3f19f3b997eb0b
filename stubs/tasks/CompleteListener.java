// Stand-in for Play services' internals: a listener told when a task finishes either way.
package tasks;

public interface CompleteListener extends TaskListener {
    void onComplete(TaskImpl task);
}
