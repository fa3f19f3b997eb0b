/*
 * Runs one of two jobs, chosen by the constructor used. Built with a DeviceSelection and a click
 * number, it closes any connected shared Bluetooth socket, creates a new one, and keeps trying to
 * connect until that succeeds or a later click supersedes it. The attempt that wins records the
 * device address in preferences and opens MainActivity, while a superseded attempt closes its own
 * socket. Built with a MainActivity and a button index, it adds a log entry with the button's
 * name, command and the current time to the message list, then starts MainActivityTask code 9 on a
 * new thread.
 */
package app.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tools.ArduinoBluetooth.DeviceSelection;
import com.tools.ArduinoBluetooth.MainActivity;
import com.tools.ArduinoBluetooth.R;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionTask implements Runnable {
    /**
     * 0 selects the connection job and 1 the log-entry job; run treats any value other than 0 as
     * the log-entry job.
     */
    public final int mode;
    /**
     * The DeviceSelection or MainActivity this job acts on, cast back in run according to mode.
     */
    public final Object owner;

    /**
     * In mode 0, the click count at the moment this attempt was created, compared with
     * DeviceSelection.clickCount to detect a newer click; in mode 1, the index into
     * MainActivity.buttons.
     */
    public final int number;

    public ConnectionTask(DeviceSelection deviceSelection, int attempt) {
        this.mode = 0;
        this.owner = deviceSelection;
        this.number = attempt;
    }

    public ConnectionTask(MainActivity mainActivity, int buttonIndex) {
        this.mode = 1;
        this.owner = mainActivity;
        this.number = buttonIndex;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DeviceSelection deviceSelection = (DeviceSelection) this.owner;
                int requestedClick = this.number;
                Intrinsics.checkNotNullParameter(deviceSelection, "this$0");
                // A socket still connected from an earlier attempt is closed before the shared
                // field is replaced; a failure to close is rethrown unchecked and ends this job.
                if (MainActivity.bluetoothSocket != null && MainActivity.bluetoothSocket.isConnected()) {
                    try {
                        MainActivity.bluetoothSocket.close();
                    } catch (IOException e) {
                        throw sneakyThrow(e);
                    }
                }
                DeviceSelection.createSocket();
                // This attempt keeps its own socket, since a newer click replaces the shared one.
                BluetoothSocket socket = MainActivity.bluetoothSocket;
                // SelectionStatusRunnable code 1 is posted to the UI thread before the retry loop
                // starts; code 2 follows only on success.
                deviceSelection.runOnUiThread(new SelectionStatusRunnable(deviceSelection, 1));
                // Retries until connected or until a newer click starts another attempt
                while (!socket.isConnected() && requestedClick == deviceSelection.clickCount) {
                    // A null adapter makes this check throw and ends the job.
                    BluetoothAdapter bluetoothAdapter = deviceSelection.bluetoothAdapter;
                    Intrinsics.checkNotNull(bluetoothAdapter);
                    if (!bluetoothAdapter.isEnabled()) {
                        // If Bluetooth is off, this asks the user to enable it and polls every 100
                        // ms until the adapter reports it on or a newer click ends this attempt.
                        deviceSelection.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 5);
                        while (requestedClick == deviceSelection.clickCount) {
                            BluetoothAdapter bluetoothAdapter2 = deviceSelection.bluetoothAdapter;
                            Intrinsics.checkNotNull(bluetoothAdapter2);
                            if (bluetoothAdapter2.isEnabled()) {
                                break;
                            }
                            try {
                                // An interrupted sleep is only printed, so polling goes on until
                                // Bluetooth is enabled or a newer click arrives.
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    try {
                        // A failed connect is swallowed so the loop simply retries; with the 30 ms
                        // pause below, an unreachable device is tried at most about 33 times a
                        // second until a newer click ends the loop.
                        socket.connect();
                    } catch (IOException ignored) {
                    }
                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException e2) {
                        e2.printStackTrace();
                    }
                }
                // The loop ends either on a connect or on a changed click count, and this recheck
                // tells which: a matching count means the socket connected. If a newer click
                // arrived, this socket is closed even if it had connected, leaving the newer
                // attempt's socket in place.
                if (deviceSelection.clickCount == requestedClick) {
                    MainActivity.connected = true;
                    // The address is stored only when it is not already in savedAddresses, so
                    // reconnecting to a known device writes nothing.
                    Collection savedAddresses = deviceSelection.savedAddresses;
                    BluetoothDevice bluetoothDevice = DeviceSelection.selectedDevice;
                    String address = bluetoothDevice == null ? null : bluetoothDevice.getAddress();
                    Intrinsics.checkNotNullParameter(savedAddresses, "$this$contains");
                    if (!savedAddresses.contains(address)) {
                        BluetoothDevice newDevice = DeviceSelection.selectedDevice;
                        String newAddress = newDevice == null ? null : newDevice.getAddress();
                        Intrinsics.checkNotNull(newAddress);
                        deviceSelection.savedAddresses.add(newAddress);
                        // The count goes under lastC and the address under last plus its index;
                        // e.g. with two addresses saved before, the new one becomes last2 and
                        // lastC becomes 3.
                        MainActivity.preferences.edit().putInt("lastC", deviceSelection.savedAddresses.size()).apply();
                        SharedPreferences.Editor edit = MainActivity.preferences.edit();
                        String key = Intrinsics.stringPlus("last", deviceSelection.savedAddresses.size() - 1);
                        BluetoothDevice lastDevice = DeviceSelection.selectedDevice;
                        Intrinsics.checkNotNull(lastDevice);
                        edit.putString(key, lastDevice.getAddress()).apply();
                    }
                    deviceSelection.runOnUiThread(new SelectionStatusRunnable(deviceSelection, 2));
                    // MainActivity is started from the DeviceSelection only after status code 2
                    // has been posted.
                    deviceSelection.startActivity(new Intent(deviceSelection, MainActivity.class));
                } else {
                    try {
                        // A superseded attempt releases its own socket, not the shared field,
                        // which already belongs to the newer attempt.
                        socket.close();
                    } catch (IOException e) {
                        throw sneakyThrow(e);
                    }
                }
                return;
            default:
                // Log-entry job: builds one sent-message row for the button at buttonIndex.
                MainActivity mainActivity = (MainActivity) this.owner;
                int buttonIndex = this.number;
                RelativeLayout relativeLayout = (RelativeLayout) mainActivity.getLayoutInflater().inflate(R.layout.sent_msg, null, true);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

                // The label is the button name followed by " pressed" and two spaces, e.g. a
                // button named Lamp gives "Lamp pressed  "; the primary colour and bold italic
                // spans cover only this label, and being end-exclusive they do not spread onto the
                // command appended after it.
                SpannableString str = new SpannableString(new StringBuilder().append(mainActivity.buttons[buttonIndex].name)
                        .append(" pressed").append("  ").toString());
                str.setSpan(new ForegroundColorSpan(mainActivity.getTheme()
                        .getResources().getColor(R.color.colorPrimary)), 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                str.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(str).append(mainActivity.buttons[buttonIndex].command);

                ((TextView) relativeLayout.findViewById(R.id.tv1)).setText(spannableStringBuilder);
                ((TextView) relativeLayout.findViewById(R.id.tv2)).setText(DateFormat.format("hh:mm a",new Date()));

                // The row fills the width and wraps its height; its time line uses the hh:mm a
                // pattern, which reads like 03:45 PM.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // These margins are raw pixels: 2 left and right, 7 above, none below.
                layoutParams.setMargins(2, 7, 2, 0);

                mainActivity.messagesLayout.addView(relativeLayout, layoutParams);

                // When MainActivity.firstRun is set, the view with id empty is hidden once a row
                // has been added.
                if (MainActivity.firstRun) {
                    mainActivity.findViewById(R.id.empty).setVisibility(View.GONE);
                }
                // MainActivityTask code 9 runs on a separate thread, so run returns without
                // waiting for it.
                new Thread(new MainActivityTask(mainActivity,9)).start();
                return;
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the original exception object propagates as
        // is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
