// Stand-in for the ad SDK's banner request and its builder (the SDK is not served here).
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
