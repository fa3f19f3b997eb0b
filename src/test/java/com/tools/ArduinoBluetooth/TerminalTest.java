/*
 * Exercises the terminal after a connection: sending text, showing received bytes, reconnecting
 * after a lost link, leaving through the back dialog, surviving streams that cannot open, and the
 * tutorial overlays. Most tests call connect for a MainActivity bound to a shadow socket, then
 * swap activity.inputStream for a custom stream to steer the activity's reader thread.
 * PolledStream records the thread that polls it so a test can join it and prove it stopped, and
 * the NoStreamsSocket shadow throws from getInputStream. Results are read from views, the static
 * MainActivity.connected and bluetoothSocket fields, and the MainActivity preferences.
 */
package com.tools.ArduinoBluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothSocket;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.OverlayView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowDialog;

public class TerminalTest extends AppTest {
    /**
     * Each message row holds its text in tv1.
     */
    private static String row(LinearLayout list, int index) {
        return ((TextView) list.getChildAt(index).findViewById(R.id.tv1)).getText().toString();
    }

    private static String state(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.state)).getText().toString();
    }

    @Test
    public void sendWritesTheTextAndShowsIt() throws Exception {
        hintsShown();
        MainActivity activity = connect();
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        View send = activity.findViewById(R.id.button);
        // Sending with empty input shows no loading spinner, so nothing is sent.
        send.performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loading).getVisibility());

        activity.inputText.setText("Hi");
        assertTrue(send.isEnabled());
        send.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
        assertEquals("Hi", written(2));
        LinearLayout list = activity.findViewById(R.id.messges_list);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Hi", row(list, 0));
        // After a send the input is cleared and the send button is visible again.
        assertEquals("", activity.inputText.getText().toString());
        assertEquals(View.VISIBLE, send.getVisibility());
    }

    @Test
    public void receivedChunksShowBytesAndTextAndJoinWithin100ms() throws Exception {
        hintsShown();
        MainActivity activity = connect();
        // Bytes written to the feeder arrive on the socket's input stream as if the module sent
        // them.
        OutputStream module = shadowOf(socket).getInputStreamFeeder();
        LinearLayout list = activity.findViewById(R.id.messges_list);
        module.write("Go".getBytes());
        waitFor(() -> list.getChildCount() == 1);
        // Each byte is shown as a decimal: G is 71 and o is 111.
        assertEquals("Bytes: 71,111\nText: Go", row(list, 0));

        // Waiting 150 ms, past the 100 ms join window, makes "Hi" start a new row instead of
        // extending "Go".
        Thread.sleep(150);
        module.write("Hi".getBytes());
        // Spins, with a 10 s limit, until the buffer holds "Hi", so '!' is written while that
        // chunk is still pending.
        long end = System.currentTimeMillis() + 10000;
        while (!activity.receivedBuffer.toString().equals("Hi")) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.yield();
        }
        module.write('!');
        waitFor(() -> list.getChildCount() == 2 && row(list, 1).endsWith("Hi!"));
        // The joined row lists 72,105,33 for H, i and ! under the label Byte.
        assertEquals("Byte: 72,105,33\nText: Hi!", row(list, 1));
    }

    @Test
    public void aLostLinkShowsDisconnectedAndReconnects() throws Exception {
        hintsShown();
        MainActivity activity = connect();
        waitFor(() -> state(activity).equals("Connected"));
        // After the reset the reconnect gets a new socket, whose connect is blocked so the
        // disconnected state shows first.
        ShadowBluetoothDevice.reset();
        BluetoothSocket fresh = module.createRfcommSocketToServiceRecord(DeviceSelection.SPP_UUID);
        shadowOf(fresh).blockConnect();
        activity.inputStream = LOST_LINK;
        waitFor(() -> state(activity).equals(activity.getString(R.string.disconneted_message)));
        assertFalse(MainActivity.connected);

        // Unblocking lets the reconnect finish; the activity then holds the new socket and the old
        // one stays closed.
        shadowOf(fresh).unblockConnect();
        waitFor(() -> MainActivity.connected && state(activity).equals("Connected"));
        assertNotSame(socket, MainActivity.bluetoothSocket);
        assertFalse(socket.isConnected());
    }

    /** A quiet stream for the reader to poll; it keeps the reader's thread. */
    private static class PolledStream extends InputStream {
        /**
         * Volatile because it is written on the reader thread and read on the test thread.
         */
        volatile Thread reader;

        @Override
        public int read() {
            // available() always reports 0 bytes, so the stream stays quiet; read() reports end of
            // stream if called.
            return -1;
        }

        @Override
        public int available() throws IOException {
            reader = Thread.currentThread();
            return 0;
        }
    }

    /** Leaves the terminal through the back dialog's "Yes, Leave". */
    private static void leave(MainActivity activity) {
        // While connected, back shows a confirm dialog whose positive button leaves.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backAsksBeforeDisconnecting() throws Exception {
        hintsShown();
        MainActivity activity = connect();
        PolledStream stream = new PolledStream();
        activity.inputStream = stream;
        // The reader must have polled the new stream before leaving, so its thread is known.
        waitFor(() -> stream.reader != null);
        leave(activity);
        assertFalse(MainActivity.connected);
        assertFalse(socket.isConnected());
        assertEquals(DeviceSelection.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Joining for up to 2 s proves leaving stops the reader thread.
        stream.reader.join(2000);
        assertFalse(stream.reader.isAlive());
    }

    @Test
    public void aReadThatFailsAsTheTerminalIsLeftDoesNotReconnect() throws Exception {
        hintsShown();
        MainActivity activity = connect();
        CountDownLatch closed = new CountDownLatch(1);
        // available() blocks the reader until close() is called, then fails with "socket closed",
        // so the read error lands while the terminal is being left.
        PolledStream stream = new PolledStream() {
            @Override
            public int available() throws IOException {
                super.available();
                try {
                    closed.await();
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                throw new IOException("socket closed");
            }

            @Override
            public void close() {
                closed.countDown();
            }
        };
        activity.inputStream = stream;
        waitFor(() -> stream.reader != null);
        // The last assertion then finds this module's socket unconnected, showing no reconnect was
        // made.
        ShadowBluetoothDevice.reset();
        leave(activity);
        stream.reader.join(2000);
        assertFalse(stream.reader.isAlive());
        assertFalse(MainActivity.connected);
        assertFalse(module.createRfcommSocketToServiceRecord(DeviceSelection.SPP_UUID).isConnected());
    }

    /** A socket that connects but whose streams can't be opened. */
    @Implements(BluetoothSocket.class)
    public static class NoStreamsSocket extends ShadowBluetoothSocket {
        @Implementation
        @Override
        protected InputStream getInputStream() {
            // getInputStream declares no checked exception here, so sneakyThrow raises the
            // IOException unchecked.
            throw TerminalTest.<RuntimeException>sneakyThrow(new IOException("no streams"));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Test
    @Config(shadows = NoStreamsSocket.class)
    public void streamsThatCannotBeOpenedSendTheUserBackWithoutACrash() throws Exception {
        hintsShown();
        // Uncaught exceptions on any thread are collected rather than ending the run; the old
        // handler comes back in finally.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, thrown) -> crashes.add(thrown));
        try {
            MainActivity activity = connect();
            waitFor(activity::isFinishing);
            // The pause lets background threads fail after the finish before crashes is checked.
            Thread.sleep(200);
            assertEquals(DeviceSelection.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals(List.of(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void backWhileNotConnectedLeaves() throws Exception {
        hintsShown();
        MainActivity activity = connect();
        // With the link marked down, back finishes at once without a confirm dialog.
        MainActivity.connected = false;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tutorialsHighlightEachPartOnceAndATapDismissesThem() throws Exception {
        // hintsShown is not called, so each TUTORIALS title is expected as an overlay in turn.
        prefs("MainActivity").edit().putBoolean("drag", false).commit();
        MainActivity activity = connect();
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (String title : TUTORIALS) {
            // The overlay is the content view's last child; its title tells which part is
            // highlighted.
            waitFor(() -> content.getChildAt(content.getChildCount() - 1) instanceof OverlayView
                    && ((OverlayView) content.getChildAt(content.getChildCount() - 1)).titleView.getText().equals(title));
            OverlayView overlay = (OverlayView) content.getChildAt(content.getChildCount() - 1);
            Thread.sleep(800);
            long now = SystemClock.uptimeMillis();
            // A down event at (10,10) dismisses the overlay, and the tutorial is stored as seen
            // under "t:" plus its title.
            overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            waitFor(() -> !prefs("MainActivity").getBoolean("t:" + title, true));
        }
        // After the last title no overlay is left on top.
        waitFor(() -> !(content.getChildAt(content.getChildCount() - 1) instanceof OverlayView));
    }
}
