/*
 * Runnable for connection work and activity updates, chosen by mode. Mode 0 is the long-running
 * receive loop: it opens the socket's streams, polls for data, groups chunks that arrive within
 * 100 ms into one message and, on an IOException, waits for Bluetooth, recreates the socket and
 * retries connect until it succeeds. Mode 1 sends the typed text and, if sending fails, blocks
 * until connected is true again. The other modes update the connection indicator, ask for a
 * review, show the rating dialog or scroll the list; the shown code posts them through
 * runOnUiThread or activity.handler.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tools.ArduinoBluetooth.DeviceSelection;
import com.tools.ArduinoBluetooth.MainActivity;
import com.tools.ArduinoBluetooth.R;

import java.io.IOException;
import java.io.InputStream;

public final class MainActivityTask implements Runnable {

    public final MainActivity activity;
    public final int mode;

    /**
     * Modes 0, 1 and 9 sleep or block, so they belong on worker threads; the rest touch views and
     * need the UI thread.
     */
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
                // The highest priority, so reading keeps up with incoming data.
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                activity.showTutorial("Enter and Send data to Arduino", null, activity.inputText, 0L);
                activity.showTutorial("You will see received data Here", null, activity.messageScroll, 0L);
                activity.showTutorial("Create a Button with Specific data which will be sent to Arduino, whenever the button clicked.",
                        null, activity.findViewById(R.id.create_button), 0L);
                // Each pass reopens both streams from the current static socket, so after a
                // reconnect the reader uses the new socket's streams.
                while (!activity.destroyed) {
                    try {
                        activity.inputStream = MainActivity.bluetoothSocket.getInputStream();
                        activity.outputStream = MainActivity.bluetoothSocket.getOutputStream();
                    } catch (IOException e) {
                        // If the streams can't be opened the user is sent back to device
                        // selection, and the reader stops with the screen.
                        activity.startActivity(new Intent(activity, DeviceSelection.class));
                        activity.finish();
                        break;
                    }
                    // One read returns at most 5024 bytes; a longer burst arrives as several
                    // chunks that the 100 ms rule joins into one message.
                    byte[] buffer = new byte[5024];
                    // Starting at 0 makes the very first chunk after connecting a new row.
                    long lastRead = 0L;
                    try {
                        while (!activity.destroyed) {
                            // Polling available() keeps read() from blocking; the loop ends when
                            // the screen is destroyed or on an IOException.
                            if (activity.inputStream.available() > 0) {
                                int read = activity.inputStream.read(buffer);
                                if (read > 0) {
                                    // Data arriving shortly after the previous chunk belongs to the same message
                                    boolean append = System.currentTimeMillis() < lastRead + 100L;
                                    if (!append) {
                                        activity.pendingText = "";
                                        activity.receivedBuffer.reset();
                                    }
                                    // lastRead moves on every chunk, so the 100 ms gap is measured
                                    // between consecutive chunks, not from the start of the
                                    // message.
                                    lastRead = System.currentTimeMillis();
                                    // Decodes with the platform default charset, so a multibyte
                                    // character split across two reads is decoded in two broken
                                    // halves.
                                    String text = new String(buffer, 0, read);
                                    // appendMessage runs before pendingText and receivedBuffer
                                    // take this chunk, so while it runs they hold only earlier
                                    // chunks of the message.
                                    activity.appendMessage(text, buffer, read, append);
                                    activity.pendingText = activity.pendingText + text;
                                    activity.receivedBuffer.write(buffer, 0, read);
                                }
                            }
                        }
                    } catch (IOException e) {
                        // Marks the link down, posts mode 2 to update the indicator on the UI
                        // thread, and closes the socket, ignoring errors on close.
                        MainActivity.connected = false;
                        activity.runOnUiThread(new MainActivityTask(activity, 2));
                        try {
                            MainActivity.bluetoothSocket.close();
                        } catch (IOException ignored) {
                        }
                        // A screen that has been left stops reading instead of reconnecting.
                        if (activity.destroyed) {
                            break;
                        }
                        // Asks the user to enable Bluetooth with request code 5, then polls
                        // isEnabled every 100 ms whatever the dialog result.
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
                        // connect() is retried every 30 ms with failures ignored and no attempt
                        // limit, so this thread stays here until the socket reports connected.
                        DeviceSelection.createSocket();
                        while (!MainActivity.bluetoothSocket.isConnected()) {
                            try {
                                System.out.println("TRYYINGGGG");
                                MainActivity.bluetoothSocket.connect();
                            } catch (IOException ignored) {
                            }
                            try {
                                Thread.sleep(30L);
                            } catch (InterruptedException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // The indicator update is posted before connected becomes true; the outer
                        // loop then reopens the streams.
                        activity.runOnUiThread(new MainActivityTask(activity, 3));
                        MainActivity.connected = true;
                    }
                }
                break;
            }
            case 1: {
                // Sends the typed text, retrying until the connection is back
                MainActivity activity = this.activity;
                String text = activity.inputText.getText().toString();
                // Each failed send closes the stream and socket only while still marked connected;
                // closing them makes the mode 0 reader throw, which starts its reconnect and later
                // sets connected to true, ending the 100 ms wait below so the send is retried.
                while (!activity.sendBytes(text.getBytes())) {
                    if (MainActivity.connected) {
                        try {
                            InputStream inputStream = activity.inputStream;
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (MainActivity.bluetoothSocket != null) {
                                MainActivity.bluetoothSocket.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        activity.handler.post(new MainActivityTask(activity, 5));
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
                // The success result is posted with the sent text only after a send has gone
                // through.
                activity.handler.post(new UiActionTask(activity, text));
                break;
            }
            // Cases 2, 5 and 8 all mark the link lost and case 3 marks it restored; they differ
            // only in which code posts them.
            case 2:
                activity.updateConnectionState(false);
                break;
            case 3:
                activity.updateConnectionState(true);
                break;
            // Cases 4 and 6 both call requestReview.
            case 4:
                activity.requestReview();
                break;
            case 5:
                activity.updateConnectionState(false);
                break;
            case 6:
                activity.requestReview();
                break;
            // Local rating dialog with two choices; it is not cancelable, so it can't be cancelled by
            // tapping outside or pressing back.
            case 7: {
                // Rating request dialog
                MainActivity activity = this.activity;
                // Skipped when the activity is finishing, since a dialog needs a live window.
                if (!activity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Your rating will give us better reach on Play-store.");
                    builder.setMessage("Please give your support.");
                    MainDialogListener rateListener = new MainDialogListener(activity, 5);
                    builder.setPositiveButton("Ok, let me rate", rateListener);
                    builder.setNeutralButton("Remind me later", LikeSharedClickListener.INSTANCE);
                    builder.setCancelable(false);
                    builder.setOnDismissListener(EmptyDismissListener.INSTANCE);
                    builder.create().show();
                }
                break;
            }
            case 8:
                activity.updateConnectionState(false);
                break;
            // Sleeps 50 ms on its own thread and then posts mode 10, which falls to the default
            // scroll branch; run on the UI thread, the sleep would stall it.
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
            // Any mode not listed above, including 10, lands here.
            default:
                // Scrolls to the newest message.
                activity.messageScroll.fullScroll(View.FOCUS_DOWN);
                break;
        }
    }
}
