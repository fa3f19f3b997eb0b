// Stand-in for Play services' internals: a listener told when a task fails.
package tasks;

public interface FailureListener extends TaskListener {
    void onFailure(Exception exception);
}
