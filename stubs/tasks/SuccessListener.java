// Stand-in for Play services' internals: a listener told when a task succeeds
// (handlers.CallbackHolder receives the result).
package tasks;

public interface SuccessListener extends TaskListener {
}
