/*
 * Runnable with two jobs chosen by constructor: mode 0 plays a drag hint by moving a hand image
 * across an anchor view, and mode 1 shows a toast. Mode 0 sleeps between steps, so it must run on
 * a worker thread and posts each view change to activity.handler. Mode 1 creates a Toast directly,
 * and the shown callers run it through runOnUiThread.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.tools.ArduinoBluetooth.MainActivity;

public final class UiTask implements Runnable {
    public final Object second;
    public final Object first;
    public final MainActivity activity;
    public final int mode;

    public UiTask(MainActivity activity, ImageView hand, View anchor) {
        this.mode = 0;
        this.activity = activity;
        this.first = hand;
        this.second = anchor;
    }

    public UiTask(MainActivity activity, String message, Boolean longToast) {
        this.mode = 1;
        this.activity = activity;
        this.first = message;
        this.second = longToast;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Animates a hint image sliding along the anchor to show dragging
                ImageView hand = (ImageView) first;
                View anchor = (View) second;
                float density = activity.getResources().getDisplayMetrics().density;
                // Distance is 200 dp and step 1 dp, at least 1 px; e.g. at density 2.75 that is
                // 550 px in steps of 2, about 275 moves.
                int distance = (int) (density * 200.0F);
                int step = Math.max(1, (int) (density * 1.0F));
                // Four rounds, each posting a reset task, pausing 600 ms, then stepping the image
                // every 4 ms.
                for (int round = 0; round < 4; round++) {
                    activity.handler.post(new UiActionTask(hand, anchor));
                    try {
                        Thread.sleep(600L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The bound re-reads anchor.getX() on every step, so the sweep follows the
                    // anchor if it moves.
                    for (float x = anchor.getX(); x < anchor.getX() + distance; x += (float) step) {
                        try {
                            Thread.sleep(4L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        activity.handler.post(new ImageMoveTask(hand, x));
                    }
                }
                // Clears the drag flag only after all four rounds.
                MainActivity.preferences.edit().putBoolean("drag", false).apply();
                activity.handler.post(new UiActionTask(activity, hand));
                break;
            }
            default:
                Toast.makeText(activity, (String) first, ((Boolean) second).booleanValue() ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
