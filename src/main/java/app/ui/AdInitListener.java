/*
 * Logs a fixed line to standard output when the Mobile Ads SDK reports that initialization has
 * finished; the single shared INSTANCE serves as the callback.
 */
package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    public static final AdInitListener INSTANCE = new AdInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        System.out.println("Ad initialized");
    }
}
