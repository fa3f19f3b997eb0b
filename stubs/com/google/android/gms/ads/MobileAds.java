// Stand-in for the ad SDK's initializer (the SDK is not served here): it reports the SDK as
// initialized to the listener at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls the listener before initialize returns, unlike the SDK, which calls it later, once
        // initialization has finished.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
