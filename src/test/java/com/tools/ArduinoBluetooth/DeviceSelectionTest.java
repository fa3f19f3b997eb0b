/*
 * Drives the device-picking launcher under Robolectric through each path a user can take: listing
 * paired modules, tapping one to connect and open the terminal, switching devices mid-attempt,
 * cancelling, discovering and bonding when nothing is paired, asking to enable Bluetooth, and
 * closing when Bluetooth is absent. Each test fills the paired set with pair, builds the activity
 * with start, then reads views, started intents, dialogs and the DeviceSelection preferences.
 * Connection results arrive asynchronously, so they are awaited with waitFor or by idling the main
 * looper.
 */
package com.tools.ArduinoBluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

public class DeviceSelectionTest extends AppTest {
    /**
     * setup() runs create, start, postCreate, resume and visible, so the screen is laid out when
     * the activity is returned.
     */
    private DeviceSelection start() throws Exception {
        return Robolectric.buildActivity(DeviceSelection.class).setup().get();
    }

    /**
     * Every caller pairs exactly one device first, so one row is expected; the row count is
     * awaited because the list binds its children after setup returns.
     */
    private static View firstRow(DeviceSelection activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.device_list);
        waitFor(() -> list.getChildCount() == 1);
        return list.getChildAt(0);
    }

    /**
     * The tip title carries the connection status, such as "Connecting with \nHC-05", which tests
     * match to know an attempt has begun.
     */
    private static String tip(DeviceSelection activity) {
        return ((TextView) activity.findViewById(R.id.tip_title)).getText().toString();
    }

    @Test
    public void launcherListsThePairedModule() throws Exception {
        pair(module);
        DeviceSelection activity = start();
        View row = firstRow(activity);
        assertEquals("HC-05", ((TextView) row.findViewById(R.id.device_name)).getText().toString());
        assertEquals("00:11:22:33:44:55", ((TextView) row.findViewById(R.id.device_address)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        // Only prints the visible screen text to stdout; it asserts nothing.
        printTexts(activity.getWindow().getDecorView());
    }

    /** Prints the texts that the screen shows, as README's start command does. */
    private static void printTexts(View view) {
        // A hidden view is skipped with its whole subtree, so only what the user sees is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as Button print their own text; groups are walked depth first
        // in child order.
        if (view instanceof TextView) {
            System.out.println("screen: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void tappingTheModuleConnectsSavesItAndOpensTheTerminal() throws Exception {
        pair(module);
        DeviceSelection activity = start();
        // The terminal launch is awaited; by then the static socket must be connected and the
        // device recorded.
        firstRow(activity).performClick();
        ShadowActivity shadow = shadowOf(activity);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(MainActivity.connected);
        assertTrue(MainActivity.bluetoothSocket.isConnected());
        assertEquals("Connecting with \nHC-05", tip(activity));
        // One connect gives lastC 1, with last0 holding the module's address.
        assertEquals(1, prefs("DeviceSelection").getInt("lastC", 0));
        assertEquals("00:11:22:33:44:55", prefs("DeviceSelection").getString("last0", null));
    }

    @Test
    public void aSecondDeviceTakesOverFromAnAttemptStillRetrying() throws Exception {
        BluetoothDevice other = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(other).setName("HC-06");
        pair(module, other);
        DeviceSelection activity = start();
        RecyclerView list = activity.findViewById(R.id.device_list);
        waitFor(() -> list.getChildCount() == 2);
        // The device hands the activity this same closed socket, so the first tap cannot connect
        // and keeps retrying.
        module.createRfcommSocketToServiceRecord(DeviceSelection.SPP_UUID).close();
        list.getChildAt(0).performClick();
        waitFor(() -> tip(activity).startsWith("Connecting with"));
        // Clears the shadow devices' cached sockets so the second device gets a fresh, connectable
        // one.
        ShadowBluetoothDevice.reset();
        list.getChildAt(1).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The pause lets the first device's retry run again; the static socket must still be the
        // second device's connected one.
        Thread.sleep(300);
        assertTrue(MainActivity.bluetoothSocket.isConnected());
    }

    @Test
    public void cancellingThePendingAttemptKeepsTheList() throws Exception {
        pair(module);
        DeviceSelection activity = start();
        // Blocking this socket's connect holds the tapped attempt in the connecting state.
        BluetoothSocket socket = module.createRfcommSocketToServiceRecord(DeviceSelection.SPP_UUID);
        shadowOf(socket).blockConnect();
        firstRow(activity).performClick();
        waitFor(() -> tip(activity).startsWith("Connecting with"));
        activity.findViewById(R.id.cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.findViewById(R.id.tip_lay).getVisibility());
        // Letting the blocked connect finish after cancel must not revive the attempt: no terminal
        // starts, the socket stays unconnected and nothing is saved.
        shadowOf(socket).unblockConnect();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(socket.isConnected());
        assertEquals(0, prefs("DeviceSelection").getInt("lastC", 0));
    }

    @Test
    public void withNothingPairedItSearchesAndBondsAnHcModule() throws Exception {
        // With no devices passed the paired set is empty, which sends the activity into discovery.
        pair();
        DeviceSelection activity = start();
        waitFor(() -> tip(activity).equals("Please Pair with Bluetooth, Searching..."));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
        assertTrue(adapter.isDiscovering());

        BluetoothDevice speaker = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(speaker).setName("Speaker");
        shadowOf(speaker).setCreatedBond(true);
        shadowOf(module).setCreatedBond(true);
        BluetoothDevice nameless = adapter.getRemoteDevice("00:11:22:33:44:77");
        // A nameless device, one named Speaker and the HC module are broadcast; Speaker stays
        // BOND_NONE though it would accept a bond, so only the HC module is bonded.
        for (BluetoothDevice found : new BluetoothDevice[]{nameless, speaker, module}) {
            activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BluetoothDevice.BOND_NONE, speaker.getBondState());
        assertEquals(BluetoothDevice.BOND_BONDED, module.getBondState());

        // The module is added to the paired set explicitly, after which it must be listed and the
        // empty view hidden.
        pair(module);
        View row = firstRow(activity);
        assertEquals("HC-05", ((TextView) row.findViewById(R.id.device_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void bluetoothOffAsksToTurnItOn() throws Exception {
        pair(module);
        // With Bluetooth off at launch the activity requests enabling with request code 5.
        shadowOf(adapter).setEnabled(false);
        DeviceSelection activity = start();
        ShadowActivity shadow = shadowOf(activity);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        assertEquals(5, request.requestCode);

        // Refusing brings up a dialog whose positive button (-1) repeats the request with the same
        // code and whose negative button (-2) reads No.
        shadow.receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Turn on", dialog.getButton(-1).getText().toString());
        assertEquals("No", dialog.getButton(-2).getText().toString());
        dialog.getButton(-1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, shadow.getNextStartedActivityForResult().requestCode);

        // After an OK result the adapter reports enabled and the module row appears.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(adapter.isEnabled());
        firstRow(activity);
    }

    @Test
    public void withoutBluetoothTheOnlyWayIsToCloseTheApp() throws Exception {
        // With no adapter the dialog's only button closes the app, leaving the activity finishing.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        DeviceSelection activity = start();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Ok, close App", dialog.getButton(-1).getText().toString());
        dialog.getButton(-1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSettingsControlOpensBluetoothSettings() throws Exception {
        pair(module);
        DeviceSelection activity = start();
        activity.findViewById(R.id.bt_settings_button).performClick();
        // The settings button fires the Bluetooth settings action rather than an explicit
        // component.
        assertEquals("android.settings.BLUETOOTH_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }
}
