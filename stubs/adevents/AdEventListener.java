// Stand-in for the ad SDK's internals: a listener of ad events.
package adevents;

public interface AdEventListener {
    void onEvent(Object event);
}
