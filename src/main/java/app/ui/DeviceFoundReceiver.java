package app.ui;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ads.client.e7;

/**
 * Starts pairing with any discovered device whose name matches the HC prefix check.
 */
public final class DeviceFoundReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        e7.e(context, "context");
        e7.e(intent, "intent");
        if (e7.b("android.bluetooth.device.action.FOUND", intent.getAction())) {
            BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            e7.c(bluetoothDevice);
            System.out.println(e7.h("NMM ", bluetoothDevice.getName()));
            String name = bluetoothDevice.getName();
            e7.d(name, "device.name");
            // Devices that don't match are only logged.
            if (g4.d_2.i(name, "HC", false, 2)) {
                bluetoothDevice.createBond();
            }
        }
    }
}
