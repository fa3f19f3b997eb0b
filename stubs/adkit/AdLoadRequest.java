// Stand-in for the ad SDK's banner request and its builder (the SDK is not served here).
package adkit;

public final class AdLoadRequest {
    public AdLoadRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
