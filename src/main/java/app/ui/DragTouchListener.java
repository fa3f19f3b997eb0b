/*
 * Touch listener for one pad button that drives the tap and long-press logic in BluetoothTask. A
 * touch down starts a mode 0 thread. A touch up clears the shared touchDown and longPress flags
 * and, if the first wait window is still open, vibrates and sends the button's command bytes on a
 * new thread.
 */
package app.ui;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.tools.ArduinoBluetooth.MainActivity;

public final class DragTouchListener implements View.OnTouchListener {
    public final MainActivity activity;
    public final int index;
    public final RelativeLayout layout;

    public DragTouchListener(MainActivity activity, int index, RelativeLayout layout) {
        this.activity = activity;
        this.index = index;
        this.layout = layout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        MainActivity activity = this.activity;
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                // Raw screen coordinates are stored only below API 24, where startDrag is used
                // instead of startDragAndDrop.
                if (action == MotionEvent.ACTION_MOVE && Build.VERSION.SDK_INT < 24) {
                    activity.lastTouchX = event.getRawX();
                    activity.lastTouchY = event.getRawY();
                }
            } else {
                activity.touchDown = false;
                activity.longPress = false;
                // A short tap sends the button's data
                if (activity.tapPending) {
                    MainActivity.vibrate(activity, 70);
                    byte[] bytes = activity.buttons[this.index].command.getBytes();
                    new Thread(new BluetoothTask(activity, bytes, this.index)).start();
                }
            }
        } else {
            new Thread(new BluetoothTask(activity, this.index, this.layout, 0)).start();
        }
        // Consuming every event, including the down, keeps the later move and up events coming to
        // this listener.
        return true;
    }
}
