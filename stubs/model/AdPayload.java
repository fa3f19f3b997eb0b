// Stand-in for the ad SDK's internals: a payload delivered to an ad listener.
package model;

public final class AdPayload {
}
