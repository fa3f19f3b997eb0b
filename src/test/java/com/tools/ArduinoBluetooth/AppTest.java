/*
 * Base class for the app's Robolectric tests. Each test starts from a reset state: static
 * connection fields cleared, an enabled default adapter with one module at a fixed address, and
 * first_time_slide stored as false. Helpers then pair devices, go from the device list to a
 * connected terminal, read what the app wrote to the socket, and pump the main looper until a
 * condition holds. Terminals opened through start are collected so teardown can end their threads.
 */
package com.tools.ArduinoBluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Shared set-up: an enabled adapter, a module named like an HC-05, and the app's static state reset. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BluetoothAdapter adapter;
    protected BluetoothDevice module;
    protected BluetoothSocket socket;
    /**
     * Every terminal opened through start, so endThreads can flag each one destroyed.
     */
    protected final List<MainActivity> terminals = new ArrayList<>();

    static final String[] TUTORIALS = {"Enter and Send data to Arduino", "You will see received data Here",
            "Create a Button with Specific data which will be sent to Arduino, whenever the button clicked."};

    /** The module's link going down: reading its stream fails. */
    static final InputStream LOST_LINK = new InputStream() {
        @Override
        public int read() throws IOException {
            // Both read and available fail, so a reader sees the loss whether or not it checks
            // available before reading.
            throw new IOException("link lost");
        }

        @Override
        public int available() throws IOException {
            throw new IOException("link lost");
        }
    };

    @Before
    public void resetApp() {
        // These statics outlive an activity, so without clearing them one test's connection would
        // carry into the next.
        MainActivity.connected = false;
        MainActivity.bluetoothSocket = null;
        DeviceSelection.selectedDevice = null;
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        module = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(module).setName("HC-05");
        prefs("DeviceSelection").edit().putBoolean("first_time_slide", false).commit();
    }

    @After
    public void endThreads() throws InterruptedException {
        // Each reader thread ends once its terminal is marked destroyed.
        for (MainActivity terminal : terminals) {
            terminal.destroyed = true;
        }
        // The sleeps give background threads time to see the flags; they are fixed waits, not
        // joins.
        Thread.sleep(150);
        // The device list's polling thread stops once a connection is made.
        MainActivity.connected = true;
        Thread.sleep(250);
    }

    /** Marks the tutorials and the drag hint as shown already. */
    protected static void hintsShown() {
        SharedPreferences.Editor editor = prefs("MainActivity").edit().putBoolean("drag", false);
        for (String title : TUTORIALS) {
            // Each tutorial key is its title with a t: prefix, matching TUTORIALS entry by entry.
            editor.putBoolean("t:" + title, false);
        }
        editor.commit();
    }

    /** Starts the launcher, taps the paired module and opens the terminal that the launcher starts. */
    protected MainActivity connect() throws InterruptedException {
        pair(module);
        DeviceSelection selection = Robolectric.buildActivity(DeviceSelection.class).setup().get();
        RecyclerView list = selection.findViewById(R.id.device_list);
        // The list fills asynchronously, so the test waits for the one paired module's row before
        // tapping it.
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        waitFor(() -> shadowOf(selection).peekNextStartedActivity() != null);
        // Read after the tap, once an intent has been started, so written can read what the app
        // sends.
        socket = MainActivity.bluetoothSocket;
        return start(shadowOf(selection).getNextStartedActivity());
    }

    protected MainActivity start(Intent intent) {
        MainActivity terminal = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        terminals.add(terminal);
        return terminal;
    }

    /** Reads what the app wrote to the module. */
    protected String written(int length) throws IOException {
        byte[] bytes = new byte[length];
        // Asserts that a single read from the sink yields all length bytes; fewer means the app
        // wrote less than expected.
        assertEquals(length, shadowOf(socket).getOutputStreamSink().read(bytes));
        return new String(bytes);
    }

    protected static SharedPreferences prefs(String activity) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(activity, Context.MODE_PRIVATE);
    }

    protected void pair(BluetoothDevice... devices) {
        Set<BluetoothDevice> set = new HashSet<>();
        for (BluetoothDevice device : devices) {
            set.add(device);
        }
        shadowOf(adapter).setBondedDevices(set);
    }

    /** Runs the main looper until the condition holds, for up to 10 s. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Deadline of 10000 ms from now. Each pass idles the main looper first so posted work runs
        // before the check.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails only after a false check past the deadline, so a condition met on the last
            // pass still returns.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
