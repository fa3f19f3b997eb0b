// Stand-in for Play services' internals: a marker that selects the success overload of TaskRunner.
package util;

public final class SuccessMarker {
}
