/*
 * Handles Bluetooth discovery broadcasts: each found device's name is logged, and pairing is
 * started for any device whose name begins with HC, compared case-sensitively.
 */
package app.ui;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceFoundReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Broadcasts with any other action are ignored.
        if (Intrinsics.areEqual("android.bluetooth.device.action.FOUND", intent.getAction())) {
            BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            Intrinsics.checkNotNull(bluetoothDevice);
            // A device without a name is logged as NMM null.
            System.out.println(Intrinsics.stringPlus("NMM ", bluetoothDevice.getName()));
            String name = bluetoothDevice.getName();
            // Devices that don't match, or report no name, are only logged.
            if (name != null && kotlin.text.StringsKt.startsWith(name, "HC", false)) {
                // createBond only starts pairing and returns at once; its result is not checked
                // here.
                bluetoothDevice.createBond();
            }
        }
    }
}
