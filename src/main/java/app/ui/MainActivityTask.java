package app.ui;

import android.content.Intent;

import androidx.appcompat.app.AlertController;

import com.tools.ArduinoBluetooth.DeviceSelection;
import com.tools.ArduinoBluetooth.MainActivity;
import com.tools.ArduinoBluetooth.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Multi-purpose task selected by mode; modes 0, 1 and 9 block and must run off the UI thread, the
 * others touch views and must run on it.
 */
public final class MainActivityTask implements Runnable {

    public final MainActivity activity;
    public final int mode;

    public MainActivityTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Reads incoming data and reconnects when the connection is lost
                MainActivity activity = this.activity;
                // Priority 10 is Thread.MAX_PRIORITY, so reading keeps up with incoming data.
                Thread.currentThread().setPriority(10);
                activity.showHint("Enter and Send data to Arduino", null, activity.input, 0L);
                activity.showHint("You will see received data Here", null, activity.scrollView, 0L);
                activity.showHint("Create a Button with Specific data which will be sent to Arduino, whenever the button clicked.",
                        null, activity.findViewById(R.id.create_button), 0L);
                while (!activity.stopReading) {
                    try {
                        activity.inputStream = MainActivity.socket.getInputStream();
                        activity.outputStream = MainActivity.socket.getOutputStream();
                    } catch (IOException e) {
                        // If the streams can't be opened the user is sent back to device
                        // selection, but the loop goes on with the old streams.
                        activity.startActivity(new Intent(activity, DeviceSelection.class));
                        activity.finish();
                    }
                    // Chunks come from one reused buffer, so each read is turned into a String and
                    // copied into receivedBytes before the next read.
                    byte[] buffer = new byte[5024];
                    // Starting 500 ms ahead makes the very first chunk count as appended.
                    long lastRead = System.currentTimeMillis() + 500L;
                    try {
                        while (true) {
                            // Polling available() keeps read() from blocking; the only way out of
                            // this loop is an IOException.
                            if (activity.inputStream.available() > 0) {
                                int read = activity.inputStream.read(buffer);
                                if (read > 0) {
                                    // Data arriving shortly after the previous chunk belongs to the same message
                                    boolean append = System.currentTimeMillis() < lastRead + 100L;
                                    if (!append) {
                                        activity.receivedText = "";
                                        activity.receivedBytes.reset();
                                    }
                                    lastRead = System.currentTimeMillis();
                                    String text = new String(buffer, 0, read);
                                    // The handler runs before the chunk is added, so it sees the
                                    // text accumulated so far without this chunk.
                                    activity.onDataReceived(text, buffer, read, append);
                                    activity.receivedText = activity.receivedText + text;
                                    activity.receivedBytes.write(buffer, 0, read);
                                }
                            }
                        }
                    } catch (IOException e) {
                        MainActivity.connected = false;
                        activity.runOnUiThread(new MainActivityTask(activity, 2));
                        try {
                            MainActivity.socket.close();
                        } catch (IOException ignored) {
                        }
                        // Request code 5 asks the user to turn Bluetooth on; the loop below waits
                        // until the adapter reports enabled.
                        if (!activity.bluetoothAdapter.isEnabled()) {
                            activity.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 5);
                        }
                        while (!activity.bluetoothAdapter.isEnabled()) {
                            try {
                                Thread.sleep(100L);
                            } catch (InterruptedException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // A new socket is created before reconnecting, because the old one has
                        // been closed.
                        DeviceSelection.createSocket();
                        // connect is retried every 30 ms with no limit until it succeeds.
                        while (!MainActivity.socket.isConnected()) {
                            try {
                                System.out.println("TRYYINGGGG");
                                MainActivity.socket.connect();
                            } catch (IOException ignored) {
                            }
                            try {
                                Thread.sleep(30L);
                            } catch (InterruptedException e1) {
                                e1.printStackTrace();
                            }
                        }
                        activity.runOnUiThread(new MainActivityTask(activity, 3));
                        MainActivity.connected = true;
                    }
                }
                break;
            }
            case 1: {
                // Sends the typed text, retrying until the connection is back
                MainActivity activity = this.activity;
                String text = activity.input.getText().toString();
                // Sends the typed text; on failure the connection is torn down once, and the loop
                // then waits until the reader thread sets connected back to true.
                while (!activity.sendBytes(text.getBytes())) {
                    if (MainActivity.connected) {
                        try {
                            InputStream inputStream = activity.inputStream;
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (MainActivity.socket != null) {
                                MainActivity.socket.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        activity.handler.post(new MainActivityTask(activity, 5));
                        // Cleared after posting so only the first failing attempt closes the
                        // streams.
                        MainActivity.connected = false;
                    }
                    while (!MainActivity.connected) {
                        try {
                            Thread.sleep(100L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The sent text is shown only after a send has succeeded.
                activity.handler.post(new UiUpdateTask(activity, text));
                break;
            }
            case 2:
                activity.setConnectedState(false);
                break;
            case 3:
                activity.setConnectedState(true);
                break;
            case 4:
                activity.refreshViews();
                break;
            case 5:
                activity.setConnectedState(false);
                break;
            case 6:
                activity.refreshViews();
                break;
            // Local rating dialog with two choices; params.m is false, so it can't be cancelled by
            // tapping outside or pressing back.
            case 7: {
                // Rating request dialog
                MainActivity activity = this.activity;
                // Showing a dialog on a finishing activity would fail, so it is skipped.
                if (!activity.isFinishing()) {
                    b3.b_2 builder = new b3.b_2(activity);
                    AlertController.b_2 params = builder.a;
                    params.d = "Your rating will give us better reach on Play-store.";
                    params.f = "Please give your support.";
                    DialogActionListener rateListener = new DialogActionListener(activity, 5);
                    params.g = "Ok, let me rate";
                    params.h = rateListener;
                    params.k = "Remind me later";
                    params.l = RemindLaterListener.INSTANCE;
                    params.m = false;
                    params.o = RateDialogCloseListener.INSTANCE;
                    builder.a().show();
                }
                break;
            }
            case 8:
                activity.setConnectedState(false);
                break;
            // Waits 50 ms off the UI thread, then posts the scroll so it runs after layout has
            // finished.
            case 9: {
                MainActivity activity = this.activity;
                try {
                    Thread.sleep(50L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                activity.handler.post(new MainActivityTask(activity, 10));
                break;
            }
            default:
                // 130 is View.FOCUS_DOWN, so this scrolls to the newest message.
                activity.scrollView.fullScroll(130);
                break;
        }
    }
}
