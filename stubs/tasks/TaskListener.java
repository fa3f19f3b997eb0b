// Stand-in for Play services' internals: a listener that a task calls when it finishes.
package tasks;

public interface TaskListener {
}
