package app.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.tools.ArduinoBluetooth.DeviceSelection;
import com.tools.ArduinoBluetooth.MainActivity;

import java.io.IOException;

/**
 * Dialog button listeners for {@link MainActivity}:
 * <ul>
 *     <li>action 0: exit app (finish / finishAndRemoveTask)</li>
 *     <li>action 1: request to enable Bluetooth startActivityForResult(ACTION_REQUEST_ENABLE)</li>
 *     <li>action 2: close streams + socket, reset the connected flag, start DeviceSelection</li>
 *     <li>action 3: user tapped "Yes" on the like dialog</li>
 *     <li>action 4: user tapped "No" on the like dialog</li>
 *     <li>any other action: opens the store page and stores a preference so the
 *         review is not asked again</li>
 * </ul>
 */
public final class MainDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MainDialogListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {

            // --- Exit application ---
            case 0: {
                dialog.dismiss();
                // finishAndRemoveTask exists only from API 21, so older devices just finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.finishAndRemoveTask();
                } else {
                    activity.finish();
                }
                break;
            }

            // --- Request to enable Bluetooth ---
            case 1: {
                // The enable request goes out only while the adapter is off; either way the dialog
                // is dismissed.
                if (!activity.bluetoothAdapter.isEnabled()) {
                    Intent enableAdapter = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // Request code 5 is the same value SelectionDialogClickListener uses for its
                    // enable request.
                    activity.startActivityForResult(enableAdapter, 5);
                }
                dialog.dismiss();
                break;
            }

            // --- Close streams + socket, then start DeviceSelection ---
            case 2: {
                // The flag is cleared before the streams close, so loops waiting on
                // MainActivity.connected stop instead of using a closed socket.
                MainActivity.connected = false;
                activity.destroyed = true;
                // A single try covers all three closes, so an IOException from the input stream
                // leaves the output stream and socket open.
                try {
                    if (activity.inputStream != null) activity.inputStream.close();
                    if (activity.outputStream != null) activity.outputStream.close();
                    if (MainActivity.bluetoothSocket != null) MainActivity.bluetoothSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // DeviceSelection is started before this activity finishes, so the task is never
                // left without a screen.
                activity.startActivity(new Intent(activity, DeviceSelection.class));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.finishAndRemoveTask();
                } else {
                    activity.finish();
                }
                break;
            }

            // --- User said YES to like dialog ---
            case 3: {
                handleYesToLikeShared(activity);
                break;
            }

            // --- User said NO ---
            case 4: {
                dialog.dismiss();
                Toast.makeText(activity, "We are sorry for trouble you had, we will " +
                        "work on issues.", Toast.LENGTH_SHORT).show();
                // Saying No also sets reviewDone, so the review prompt is not offered again.
                MainActivity.preferences.edit().putBoolean("reviewDone", true).apply();
                MainActivity.logEvent("ABC_no");
                break;
            }

            // --- Open the store page for a review ---
            default: {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.remoteapp")));
                } catch (ActivityNotFoundException anfe) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.remoteapp")));
                }
                // The preference is written after either store intent, whether or not the market
                // app was present.
                MainActivity.preferences.edit().putBoolean("reviewDone", true).apply();
                break;
            }
        }
    }

    /**
     * Helper for action 3 — user tapped Yes on the like dialog.
     */
    private void handleYesToLikeShared(MainActivity activity) {
        // Action 3 of this class does not dismiss the dialog itself, unlike action 4.
        activity.runOnUiThread(new MainActivityTask(activity, 6));
        MainActivity.logEvent("ABC_yes");
    }
}
