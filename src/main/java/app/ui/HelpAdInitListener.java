package app.ui;

import com.tools.ArduinoBluetooth.ShowHelp;

/**
 * Ad SDK initialization callback for the help screen; it only logs.
 */
public final class HelpAdInitListener implements u1.c_2 {
    public static final HelpAdInitListener INSTANCE = new HelpAdInitListener();

    @Override
    public final void a(u1.b_2 initializationStatus) {
        int initialValue = ShowHelp.STABILITY;
        System.out.println("Ad initialized");
    }
}
