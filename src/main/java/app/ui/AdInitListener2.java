/*
 * Singleton listener for the Google Mobile Ads initialization callback; when it runs it prints one
 * line to standard output and ignores the status it receives.
 */
package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener2 implements OnInitializationCompleteListener {
    public static final AdInitListener2 INSTANCE = new AdInitListener2();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        System.out.println("Ad initialized");
    }
}
