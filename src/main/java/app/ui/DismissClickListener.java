package app.ui;

import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;

import com.tools.ArduinoBluetooth.MainActivity;

/**
 * Click listener for dialogs in {@link MainActivity} that only dismisses the dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The socket read has no effect; the click only dismisses.
        BluetoothSocket socket = MainActivity.bluetoothSocket;
        dialog.dismiss();
    }
}
