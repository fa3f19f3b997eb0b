package app.ui;

import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;

import com.tools.ArduinoBluetooth.MainActivity;

public final class EmptyDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Stateless; dismissing the like dialog has no side effect.
     */
    public static final EmptyDismissListener INSTANCE = new EmptyDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The socket read has no effect.
        BluetoothSocket socket = MainActivity.bluetoothSocket;
    }
}
