// Stand-in for the ad SDK's initializer (the SDK is not served here): it reports the SDK as
// initialized to the listener at once.
package adkit;

import android.content.Context;

public final class AdsInitializer {
    private AdsInitializer() {
    }

    public static void initialize(Context context, u1.c_2 listener) {
        listener.a(new u1.b_2());
    }
}
