/*
 * Updates the status tip shown on DeviceSelection. BluetoothDiscoveryRunnable posts it with action
 * 0 through runOnUiThread when no devices are paired.
 */
package app.ui;

import android.bluetooth.BluetoothDevice;

import com.tools.ArduinoBluetooth.DeviceSelection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Status updates for {@link DeviceSelection}:
 * <ul>
 *   <li>action 0: {@code showTip("Please Pair with Bluetooth, Searching...")}</li>
 *   <li>action 1: {@code showTip("Connecting with \n" + selectedDevice.getName())}</li>
 *   <li>any other action: {@code hideTip()}</li>
 * </ul>
 */
public final class SelectionStatusRunnable implements Runnable {
    public final DeviceSelection selection;
    public final int action;

    public SelectionStatusRunnable(DeviceSelection selection, int action) {
        this.action = action;
        this.selection = selection;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                DeviceSelection selection = this.selection;
                Intrinsics.checkNotNullParameter(selection, "this$0");
                selection.showTip("Please Pair with Bluetooth, Searching...");
                break;
            }
            case 1: {
                DeviceSelection selection = this.selection;
                Intrinsics.checkNotNullParameter(selection, "this$0");
                // Reads the static selected device, which must be set before action 1 runs or
                // checkNotNull fails. If getName returns null, stringPlus renders it as "null".
                BluetoothDevice selectedDevice = DeviceSelection.selectedDevice;
                Intrinsics.checkNotNull(selectedDevice);
                // For example, a device named Robot gives the tip "Connecting with" followed by
                // Robot on a second line.
                selection.showTip(Intrinsics.stringPlus("Connecting with \n", selectedDevice.getName()));
                break;
            }
            default: {
                DeviceSelection selection = this.selection;
                Intrinsics.checkNotNullParameter(selection, "this$0");
                selection.hideTip();
                break;
            }
        }
    }
}
