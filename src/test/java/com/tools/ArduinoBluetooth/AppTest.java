package com.tools.ArduinoBluetooth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Shared set-up: an enabled adapter, a module named like an HC-05, and the app's static state reset. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BluetoothAdapter adapter;
    protected BluetoothDevice module;

    @Before
    public void resetApp() {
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
        // The device list's polling thread stops once a connection is made.
        MainActivity.connected = true;
        Thread.sleep(250);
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

    /** Runs the main looper until the condition holds, for up to 5 s. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
