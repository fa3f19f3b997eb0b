// Stand-in for Play services' internals: a marker that selects the failure overload of TaskRunner.
package util;

public final class FailureMarker {
}
