/*
 * Shows a two-column grid of Bluetooth devices and prepares an RFCOMM socket to the one the user
 * taps. onCreate builds the list, loads a banner ad, reads saved addresses from the shared
 * MainActivity.preferences, and then either reports missing Bluetooth hardware or starts a
 * background BluetoothDiscoveryRunnable with the list adapter and view. A tap stores the device in
 * the static selectedDevice and starts a ConnectionTask thread with the current click counter,
 * while createSocket reads selectedDevice and leaves its socket in MainActivity.bluetoothSocket.
 * Enabling Bluetooth goes through an activity request with code 5 that onActivityResult handles,
 * and showTip and hideTip slide a tip banner in and out.
 */
package com.tools.ArduinoBluetooth;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AdInitListener;
import app.ui.BluetoothDiscoveryRunnable;
import app.ui.ConnectionTask;
import app.ui.DeferredActionTask;
import app.ui.DeviceSelectionCancelListener;
import app.ui.NavClickListener;
import app.ui.SelectionDialogClickListener;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import kotlin.text.StringsKt;

public final class DeviceSelection extends AppCompatActivity {
    /**
     * Fallback service record UUID for createSocket when the selected device reports no UUIDs or
     * there is no device.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Static and volatile so a value written by the click handler on one thread is visible to
     * createSocket when it runs on another.
     */
    public static volatile BluetoothDevice selectedDevice;
    public AlertDialog alertDialog;
    /**
     * Raised by each accepted device click and by each back press that hides the tip; the click
     * handler hands the new value to ConnectionTask.
     */
    public volatile int clickCount;
    public BluetoothAdapter bluetoothAdapter;
    public BroadcastReceiver receiver;
    /**
     * Starts as an empty set so it can be iterated before loadPairedDevices replaces it with the
     * adapter's bonded devices.
     */
    public Set<BluetoothDevice> pairedDevices = Collections.emptySet();
    /**
     * Filled in onCreate from preference keys last0 up to last(n-1), where n is the stored lastC
     * count.
     */
    public final ArrayList<String> savedAddresses = new ArrayList<>();

    // Uses the device's first advertised service UUID if it has any, otherwise the serial port profile UUID.
    public static final void createSocket() {
        try {
            BluetoothSocket bluetoothSocket;

            // The device and its UUIDs are read once, since a click on another device can change
            // selectedDevice while this runs.
            BluetoothDevice bluetoothDevice = selectedDevice;
            // A null device gives null uuids, so the code skips the UUID branch and falls to the
            // fallback path below.
            ParcelUuid[] uuids = bluetoothDevice == null ? null : bluetoothDevice.getUuids();
            if (uuids != null) {
                BluetoothDevice checkedDevice = bluetoothDevice;
                Intrinsics.checkNotNull(checkedDevice);
                Intrinsics.checkNotNullExpressionValue(uuids, "selectedBluetooth!!.uuids");
                // An empty UUID array also falls through, so the socket is built on SPP_UUID
                // instead.
                if (uuids.length != 0) {
                    bluetoothDevice = checkedDevice;
                    if (bluetoothDevice != null) {
                        BluetoothDevice uuidSource = checkedDevice;
                        Intrinsics.checkNotNull(uuidSource);
                        bluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(uuids[0].getUuid());
                    } else {
                        bluetoothSocket = null;
                    }
                    // The socket is only created here, not connected; the caller gets it through
                    // the static MainActivity.bluetoothSocket.
                    MainActivity.bluetoothSocket = bluetoothSocket;
                    return;
                }
            }
            // Reached for a null device, null UUIDs or an empty UUID array; a null device leaves
            // MainActivity.bluetoothSocket null.
            BluetoothDevice bluetoothDevice2 = bluetoothDevice;
            BluetoothSocket bluetoothSocket2 = bluetoothDevice2 != null ? bluetoothDevice2.createRfcommSocketToServiceRecord(SPP_UUID) : null;
            MainActivity.bluetoothSocket = bluetoothSocket2;
        } catch (Throwable thrown) {
            // createRfcommSocketToServiceRecord can throw IOException; sneakyThrow rethrows it
            // unchecked, and the outer throw exists only to satisfy Java's reachability rules.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request code 5 is the Bluetooth enable request.
        if (i == 5 && i2 == RESULT_OK) {
            BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
            Intrinsics.checkNotNull(bluetoothAdapter);
            bluetoothAdapter.enable();
        } else if (i == 5 && i2 == RESULT_CANCELED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Please, Turn on Bluetooth.");
            builder.setCancelable(true);
            builder.setNegativeButton("No", new SelectionDialogClickListener(this, 1));
            builder.setPositiveButton("Turn on", new SelectionDialogClickListener(this, 2));
            this.alertDialog = builder.create();
            // Showing a dialog on a finishing activity can fail because its window is going away,
            // so the dialog is only built then.
            if (!isFinishing()) {
                AlertDialog dialog = this.alertDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // While the tip is visible, back only dismisses the tip and does not leave
        // the screen.
        if (findViewById(R.id.tip_lay).getVisibility() == View.VISIBLE) {
            // Bumping the counter here means a ConnectionTask started earlier holds an attempt
            // value that no longer matches clickCount.
            this.clickCount++;
            hideTip();
            return;
        }
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_device_selection);
        // setForceDarkAllowed exists only from API 29, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= 29) {
            ((RelativeLayout) findViewById(R.id.root_lay)).setForceDarkAllowed(false);
        }
        View findViewById = findViewById(R.id.device_list);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.device_list)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns, so a list of 5 devices fills three rows with the last row half empty.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setPadding(10, 10, 10, 10);
        recyclerView.setBackgroundResource(R.drawable.edittext_back);
        ((Button) findViewById(R.id.cancel_button)).setOnClickListener(new NavClickListener(this));
        // The click listener is assigned right after construction, before the discovery thread can
        // fill the device list.
        final com.tools.ArduinoBluetooth.DeviceListAdapter deviceListAdapter = new com.tools.ArduinoBluetooth.DeviceListAdapter(this, null);
        deviceListAdapter.clickListener = new DeviceClickListener() {
            @Override
            public final void onDeviceClick(int i) {
                MainActivity.vibrate(DeviceSelection.this, 70);
                BluetoothAdapter bluetoothAdapter = DeviceSelection.this.bluetoothAdapter;
                if (bluetoothAdapter == null) {
                    return;
                }
                Intrinsics.checkNotNull(bluetoothAdapter);
                // If Bluetooth is off, a message is posted and waitForBluetoothEnabled does not
                // return until the adapter reports enabled, so the selection below waits for it.
                if (!bluetoothAdapter.isEnabled()) {
                    runOnUiThread(new DeferredActionTask(DeviceSelection.this, "Please Turn on Bluetooth", false));
                    DeviceSelection.this.waitForBluetoothEnabled();
                }
                // Guards against a stale position: with 3 devices a click at position 3 is ignored
                // and no connection thread starts.
                if (deviceListAdapter.devices.size() > i) {
                    DeviceSelection.this.clickCount++;
                    // Read after the increment, so with clickCount at 4 the task receives attempt
                    // 5.
                    int attempt = DeviceSelection.this.clickCount;
                    DeviceSelection.selectedDevice = deviceListAdapter.devices.get(i);
                    new Thread(new ConnectionTask(DeviceSelection.this, attempt)).start();
                }
            }
        };
        MobileAds.initialize(this, AdInitListener.INSTANCE);
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        adView.loadAd(new AdRequest(requestBuilder));
        // Also assigns the shared MainActivity.preferences that the loop below and later code
        // read; a missing lastC gives 0 and skips the loop.
        int i = (MainActivity.preferences = getPreferences(MODE_PRIVATE)).getInt("lastC", 0);
        if (i > 0) {
            int i2 = 0;
            // Runs for i2 from 0 to i-1, e.g. lastC = 3 reads last0, last1 and last2; a missing
            // key adds an empty string.
            while (true) {
                int i3 = i2 + 1;
                System.out.println("DD " + i2);
                this.savedAddresses.add(MainActivity.preferences.getString("last" + i2, ""));
                if (i3 >= i) {
                    break;
                }
                i2 = i3;
            }
        }
        // On first run the slider screen is started and this activity finishes, though the rest of
        // onCreate still executes because finish does not return early.
        if (MainActivity.preferences.getBoolean("first_time_slide", true)) {
            startActivity(new Intent(this, Slider.class));
            finish();
        }
        // getDefaultAdapter returns null on hardware without Bluetooth, which leads to the
        // close-app dialog.
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        this.bluetoothAdapter = defaultAdapter;
        if (defaultAdapter == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Sorry, Bluetooth not Found.");
            builder.setCancelable(true);
            builder.setOnCancelListener(new DeviceSelectionCancelListener(this));
            builder.setCancelable(true);
            builder.setPositiveButton("Ok, close App", new SelectionDialogClickListener(this, 0));
            this.alertDialog = builder.create();
            if (!isFinishing()) {
                AlertDialog dialog = this.alertDialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
            // Without an adapter the discovery thread is never started, so the list stays empty.
            return;
        }
        // Discovery runs off the UI thread with the list adapter and the recycler view it must
        // refresh.
        new Thread(new BluetoothDiscoveryRunnable(this, deviceListAdapter, recyclerView, 0)).start();
    }

    public final void hideTip() {
        View findViewById = findViewById(R.id.tip_lay);
        AnimatorListenerAdapter hideListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                ((RelativeLayout) DeviceSelection.this.findViewById(R.id.tip_lay)).setVisibility(View.GONE);
            }
        };
        // Converts -120 dp to pixels, e.g. density 2.0 gives -240 px, so the tip slides from 0 up
        // to -240 over 300 ms and is then set to GONE.
        int i = (int) (-120 * getResources().getDisplayMetrics().density);
        animateTranslation(findViewById, hideListener, 0, i, 300);
    }

    public final void showTip(String str) {
        ((RelativeLayout) findViewById(R.id.tip_lay)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tip_title)).setText(str);
        View findViewById = findViewById(R.id.tip_lay);
        // The view is made visible first, then slides from the same -120 dp offset down to 0; no
        // listener is needed at the end.
        int i = (int) (-120 * getResources().getDisplayMetrics().density);
        animateTranslation(findViewById, null, i, 0, 300);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        Intrinsics.checkNotNullExpressionValue(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.menu_options, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        System.out.println("MENU ITEM CLICKED " + menuItem.getItemId());
        // The action bar up button.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (menuItem.getItemId() == R.id.share) {
            MainActivity.shareApp(this);
        } else if (menuItem.getItemId() == R.id.help) {
            startActivity(new Intent(this, ShowHelp.class));
        }
        // True is returned for every item, including ids that match none of the branches.
        return true;
    }

    public final void openBTSettings(View view) {
        Intent intent = new Intent();
        intent.setAction("android.settings.BLUETOOTH_SETTINGS");
        startActivity(intent);
    }

    // Asks the user to turn Bluetooth on if needed, then blocks until the adapter reports enabled.
    public final void waitForBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
        Intrinsics.checkNotNull(bluetoothAdapter);
        if (!bluetoothAdapter.isEnabled()) {
            // Request code 5 ties the system prompt's result to the branch in onActivityResult.
            startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 5);
        }
        // Polls every 100 ms with no timeout, so the caller's thread stays blocked until the
        // adapter reports enabled.
        while (true) {
            BluetoothAdapter bluetoothAdapter2 = this.bluetoothAdapter;
            Intrinsics.checkNotNull(bluetoothAdapter2);
            if (bluetoothAdapter2.isEnabled()) {
                return;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public final void loadPairedDevices() {
        BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
        Intrinsics.checkNotNull(bluetoothAdapter);
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        Intrinsics.checkNotNullExpressionValue(bondedDevices, "bluetoothAdapter!!.bondedDevices");
        // Replaces the initial empty set; the bonded set comes from the adapter and is not
        // filtered by name.
        this.pairedDevices = bondedDevices;

        for (BluetoothDevice bluetoothDevice : pairedDevices) {
            String name = bluetoothDevice.getName();
            // Looks only at devices whose names do not start with HC-; a device whose name is not
            // available counts among them.
            if (name == null || !StringsKt.startsWith(name, "HC-", false)) {
                this.savedAddresses.contains(bluetoothDevice.getAddress());
            }
        }
    }

    // Slides the view vertically from one offset to the other.
    public final void animateTranslation(View view, AnimatorListenerAdapter adapter, int from, int to, long duration) {
        // translationY is in pixels and the int offsets are widened to float.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "translationY", new float[]{from, to});
        ofFloat.setDuration(duration);
        if (adapter != null) {
            ofFloat.addListener(adapter);
        }
        ofFloat.start();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable passes through; at the call site
        // T is inferred as RuntimeException, so no throws clause is needed.
        throw (T) thrown;
    }

    /**
     * Called with the tapped adapter position, which may exceed the current device list size.
     */
    public interface DeviceClickListener {
        void onDeviceClick(int position);
    }
}
