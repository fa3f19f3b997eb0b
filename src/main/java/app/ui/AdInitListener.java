package app.ui;

import com.tools.ArduinoBluetooth.DeviceSelection;

/**
 * Ad SDK initialization callback; it only logs.
 */
public final class AdInitListener implements u1.c_2 {
    public static final AdInitListener INSTANCE = new AdInitListener();

    @Override
    public final void a(u1.b_2 initializationStatus) {
        DeviceSelection instance = DeviceSelection.instance;
        System.out.println("Ad initialized");
    }
}
