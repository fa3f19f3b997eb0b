/*
 * Runnable for the button pad, with the job picked by mode: 0 runs on its own thread after a touch
 * down and tells a tap from a long press, 1 starts dragging the button's layout, and 2 (or any
 * other value) sends bytes over the Bluetooth link. Mode 0 and DragTouchListener share the
 * activity's touchDown, tapPending and longPress flags, which both threads write without locking.
 * A held press posts a mode 1 task to activity.handler. A failed send tears down the connection
 * and shows a toast.
 */
package app.ui;

import android.content.ClipData;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.tools.ArduinoBluetooth.MainActivity;

import java.io.IOException;
import java.io.InputStream;

public final class BluetoothTask implements Runnable {
    public final MainActivity activity;
    public final int index;
    public final Object payload;
    public final int mode;

    public BluetoothTask(MainActivity activity, int index, RelativeLayout layout, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.index = index;
        this.payload = layout;
    }

    public BluetoothTask(MainActivity activity, byte[] payload, int index) {
        this.mode = 2;
        this.activity = activity;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Tells a tap from a long press; a long press starts dragging the button
                RelativeLayout layout = (RelativeLayout) payload;
                // tapPending is true only during the first wait, so a touch up inside that window
                // counts as a tap in DragTouchListener.
                activity.tapPending = true;
                activity.touchDown = true;
                int waited = 0;
                boolean down;
                while (true) {
                    down = activity.touchDown;
                    // Exits on release or after 21 sleeps of 10 ms, about 210 ms; down keeps the
                    // last value read, so true here means the finger is still down.
                    if (!down || waited > 20) {
                        break;
                    }
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    waited++;
                }
                activity.tapPending = false;
                if (down) {
                    activity.longPress = true;
                    // A second wait of up to 31 sleeps, about 310 ms more, ends early on release;
                    // a release also clears longPress, so no drag is posted.
                    for (int i = 0; activity.touchDown && i <= 30; i++) {
                        try {
                            Thread.sleep(10L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    if (activity.longPress) {
                        activity.handler.post(new BluetoothTask(activity, index, layout, 1));
                    }
                }
                break;
            }
            case 1: {
                RelativeLayout layout = (RelativeLayout) payload;
                // Records which button is dragged; the button's name becomes the drag label, with
                // empty clip text.
                activity.activeIndex = index;
                ClipData data = ClipData.newPlainText(activity.buttons[index].name, "");
                View.DragShadowBuilder shadow = new View.DragShadowBuilder(layout);
                // startDragAndDrop exists from API 24; older versions use startDrag with the same
                // arguments.
                if (Build.VERSION.SDK_INT >= 24) {
                    layout.startDragAndDrop(data, shadow, null, 0);
                } else {
                    layout.startDrag(data, shadow, null, 0);
                }
                break;
            }
            default: {
                byte[] bytes = (byte[]) payload;
                if (!activity.sendBytes(bytes)) {
                    // Teardown runs only while connected is still true, and connected is cleared
                    // before the streams are closed, so later failed sends go straight to the
                    // toast.
                    if (MainActivity.connected) {
                        activity.handler.post(new MainActivityTask(activity, 8));
                        try {
                            MainActivity.connected = false;
                            InputStream inputStream = activity.inputStream;
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (MainActivity.bluetoothSocket != null && MainActivity.bluetoothSocket.isConnected()) {
                                MainActivity.bluetoothSocket.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Boolean.FALSE selects a short toast in UiTask.
                    activity.runOnUiThread(new UiTask(activity, "Not Connected", Boolean.FALSE));
                } else {
                    activity.runOnUiThread(new ConnectionTask(activity, index));
                }
            }
        }
    }
}
