package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.tools.ArduinoBluetooth.DeviceSelection;

/**
 * Ad SDK initialization callback; it only logs.
 */
public final class AdInitListener implements OnInitializationCompleteListener {
    public static final AdInitListener INSTANCE = new AdInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        DeviceSelection instance = DeviceSelection.instance;
        System.out.println("Ad initialized");
    }
}
