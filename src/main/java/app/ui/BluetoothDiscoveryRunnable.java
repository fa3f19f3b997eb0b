/*
 * Drives the paired-device screen. Action 0 is a long polling loop that blocks in sleeps and hands
 * all view work to runOnUiThread, posting new instances with actions 1 and 2 as well as
 * UiActionRunnable and SelectionStatusRunnable. State is shared through DeviceSelection's
 * pairedDevices, receiver and bluetoothAdapter and through the static MainActivity.connected,
 * which alone ends the loop. The adapter's devices list is replaced with a new list rather than
 * changed in place before each notify or setAdapter.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.ArduinoBluetooth.DeviceListAdapter;
import com.tools.ArduinoBluetooth.DeviceSelection;
import com.tools.ArduinoBluetooth.MainActivity;
import com.tools.ArduinoBluetooth.R;

import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Paired device list handling for {@link DeviceSelection}:
 * <ul>
 *   <li>action 0: loop while not connected: enable Bluetooth if needed, read the
 *       bonded devices every 100 ms and, when they change, apply the new list to
 *       the recycler; if the list is empty, start discovery and register a receiver
 *       for found devices, otherwise post action 2.</li>
 *   <li>action 1: show {@code R.id.empty} and set an empty list on the adapter.</li>
 *   <li>any other action: hide {@code R.id.empty}, set the paired devices on the
 *       adapter and animate scale (0→1) 300ms.</li>
 * </ul>
 */
public final class BluetoothDiscoveryRunnable implements Runnable {
    /**
     * Activity whose adapter, receiver and paired-device set this runnable reads and updates.
     */
    public final DeviceSelection selection;
    public final DeviceListAdapter recyclerChoice;
    public final RecyclerView recyclerView;
    /**
     * Fixed at construction; the polling branch creates new instances with 1 and 2 so that their
     * view work reaches the UI thread.
     */
    public final int action;

    public BluetoothDiscoveryRunnable(DeviceSelection selection, DeviceListAdapter recyclerChoice,
                                      RecyclerView recyclerView, int action) {
        this.action = action;
        this.selection = selection;
        this.recyclerChoice = recyclerChoice;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                DeviceSelection selection = this.selection;
                DeviceListAdapter recyclerChoice = this.recyclerChoice;
                RecyclerView recyclerView = this.recyclerView;
                // A null activity, adapter or view makes these checks fail at once, before the
                // loop starts.
                Intrinsics.checkNotNullParameter(selection, "this$0");
                Intrinsics.checkNotNullParameter(recyclerChoice, "$recyclerChoice");
                Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
                // MainActivity.connected is the only exit, and nothing in this method sets it, so
                // the loop polls every 100 ms until other code reports a connection.
                while (!MainActivity.connected) {
                    BluetoothAdapter bluetoothAdapter = selection.bluetoothAdapter;
                    Intrinsics.checkNotNull(bluetoothAdapter);
                    // When Bluetooth is off, waitForBluetoothEnabled is called first, and the
                    // adapter is read again below once it returns.
                    if (!bluetoothAdapter.isEnabled()) {
                        selection.waitForBluetoothEnabled();
                    }
                    BluetoothAdapter bluetoothAdapter1 = selection.bluetoothAdapter;
                    Intrinsics.checkNotNull(bluetoothAdapter1);
                    Set<BluetoothDevice> bondedDevices = bluetoothAdapter1.getBondedDevices();
                    Intrinsics.checkNotNullExpressionValue(bondedDevices, "bluetoothAdapter!!.bondedDevices");
                    // The list is rebuilt only when the bonded set changes, or on a first empty
                    // set while discovery has not started yet; otherwise the loop just sleeps.
                    if (!Intrinsics.areEqual(bondedDevices, selection.pairedDevices)
                            || bondedDevices.isEmpty() && selection.receiver == null) {
                        // Logs the new count; for example, two bonded devices print "CHANGED  2".
                        String s = Intrinsics.stringPlus("CHANGED  ", bondedDevices.size());
                        System.out.println(s);
                        // Storing the set first lets the next pass compare against it, so an
                        // unchanged set is not rebuilt. The adapter gets its own list copy of the
                        // set.
                        selection.pairedDevices = bondedDevices;
                        recyclerChoice.devices = new ArrayList(bondedDevices);
                        // notifyDataSetChanged runs on the UI thread through UiActionRunnable
                        // action 0, while loadPairedDevices is called on this thread right after.
                        selection.runOnUiThread(new UiActionRunnable(recyclerChoice));
                        selection.loadPairedDevices();
                        // In the empty case the empty view is shown, discovery is started, an
                        // ACTION_FOUND receiver is registered and the searching tip is posted.
                        // Because receiver is now non-null, the empty-set condition above does not
                        // fire again.
                        if (selection.pairedDevices.isEmpty()) {
                            selection.runOnUiThread(new BluetoothDiscoveryRunnable(selection, recyclerChoice, recyclerView, 1));
                            BluetoothAdapter bluetoothAdapter2 = selection.bluetoothAdapter;
                            if (bluetoothAdapter2 != null) {
                                bluetoothAdapter2.startDiscovery();
                            }
                            selection.receiver = new DeviceFoundReceiver();
                            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
                            selection.registerReceiver(selection.receiver, filter);
                            selection.runOnUiThread(new SelectionStatusRunnable(selection, 0));
                            // Waits until the adapter reports a bonded device; pairedDevices still
                            // holds the empty set, so the next pass lists the new device.
                            while (bluetoothAdapter1.getBondedDevices().isEmpty()) {
                                try {
                                    Thread.sleep(100L);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // In the non-empty case, action 2 shows the list with the scale
                            // animation on the UI thread.
                            selection.runOnUiThread(new BluetoothDiscoveryRunnable(selection, recyclerChoice, recyclerView, 2));
                        }
                    }
                    // The sleep after each pass sets the 100 ms polling rate. An interrupt is only
                    // printed and the loop goes on, so interruption does not stop it.
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 1: {
                DeviceSelection selection = this.selection;
                DeviceListAdapter recyclerChoice = this.recyclerChoice;
                RecyclerView recyclerView = this.recyclerView;
                Intrinsics.checkNotNullParameter(selection, "this$0");
                Intrinsics.checkNotNullParameter(recyclerChoice, "$recyclerChoice");
                Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
                // Shows the empty view, and setting the adapter again makes the recycler show the
                // new empty list.
                selection.findViewById(R.id.empty).setVisibility(View.VISIBLE);
                recyclerChoice.devices = new ArrayList();
                recyclerView.setAdapter(recyclerChoice);
                break;
            }
            default: {
                DeviceSelection selection = this.selection;
                DeviceListAdapter recyclerChoice = this.recyclerChoice;
                RecyclerView recyclerView = this.recyclerView;
                Intrinsics.checkNotNullParameter(selection, "this$0");
                Intrinsics.checkNotNullParameter(recyclerChoice, "$recyclerChoice");
                Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
                selection.findViewById(R.id.empty).setVisibility(View.GONE);
                // Copies pairedDevices as it stands when this runs on the UI thread, which may be
                // newer than when it was posted.
                recyclerChoice.devices = new ArrayList(selection.pairedDevices);
                recyclerView.setAdapter(recyclerChoice);
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(recyclerView, "scaleX", 0.0f, 1.0f);
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(recyclerView, "scaleY", 0.0f, 1.0f);
                animatorX.setDuration(300L);
                animatorY.setDuration(300L);
                AnimatorSet set = new AnimatorSet();
                // with() starts the X and Y animations together, so the list grows evenly from its
                // centre.
                set.play(animatorX).with(animatorY);
                set.start();
                break;
            }
        }
    }
}
