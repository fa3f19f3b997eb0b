/*
 * Picks its behaviour from action, which is fixed at construction, so one class serves several
 * dialog buttons. The Bluetooth request goes through startActivityForResult with request code 5,
 * the same code MainDialogListener uses, so the activity's result handling sees one code for both
 * screens.
 */
package app.ui;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.tools.ArduinoBluetooth.DeviceSelection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listeners for dialogs in {@link DeviceSelection}:
 * <ul>
 *   <li>action 0: dismiss + finish</li>
 *   <li>action 1: dismiss + finish</li>
 *   <li>any other action: enable Bluetooth + dismiss</li>
 * </ul>
 */
public final class SelectionDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Activity that is closed, or that launches the enable request.
     */
    public final DeviceSelection selection;
    /**
     * 0 and 1 behave the same; only the name given to the dialog null check differs.
     */
    public final int action;

    public SelectionDialogClickListener(DeviceSelection selection, int action) {
        this.action = action;
        this.selection = selection;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                Activity activity = this.selection;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "a");
                dialog.dismiss();
                // finishAndRemoveTask needs API 21; older devices only finish, leaving the task in
                // recents.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.finishAndRemoveTask();
                } else {
                    activity.finish();
                }
                break;
            }
            case 1: {
                Activity activity = this.selection;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "v");
                dialog.dismiss();
                // Same version split as action 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.finishAndRemoveTask();
                } else {
                    activity.finish();
                }
                break;
            }
            default: {
                DeviceSelection selection = this.selection;
                Intrinsics.checkNotNullParameter(selection, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "v");
                BluetoothAdapter bluetoothAdapter = selection.bluetoothAdapter;
                Intrinsics.checkNotNull(bluetoothAdapter);
                // If Bluetooth is already on, no request is made and the dialog is only dismissed.
                if (!bluetoothAdapter.isEnabled()) {
                    selection.startActivityForResult(
                            new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), ENABLE_BLUETOOTH);
                }
                dialog.dismiss();
                break;
            }
        }
    }

    /**
     * Request code sent with ACTION_REQUEST_ENABLE; the system hands it back to the activity with
     * the result.
     */
    private static final int ENABLE_BLUETOOTH = 5;
}
