// Stand-in for the ad SDK's load error (the SDK is not served here), handed to a failed load.
package com.google.android.gms.ads;

public final class AdError {
}
