/*
 * Drag listener for one button layout in MainActivity. When a drag ends and the activity's
 * activeIndex names this listener's button, it passes the drop position to snapButton together
 * with that layout and index.
 */
package app.ui;

import android.os.Build;
import android.view.DragEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.tools.ArduinoBluetooth.MainActivity;

public final class DragDropListener implements View.OnDragListener {
    public final MainActivity activity;

    public final int index;

    public final RelativeLayout layout;

    public DragDropListener(MainActivity activity, int index, RelativeLayout layout) {
        this.activity = activity;
        this.index = index;
        this.layout = layout;
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {

        MainActivity activity = this.activity;

        int index = this.index;

        RelativeLayout layout = this.layout;

        // Every listener receives ENDED, so the index check lets only the dragged button's own
        // listener act.
        if (activity.activeIndex == index && dragEvent.getAction() == DragEvent.ACTION_DRAG_ENDED) {

            // Before Android N the ended event's coordinates are not used; the last touch position
            // stored on the activity is used instead.
            float f = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                    ? activity.lastTouchX
                    : dragEvent.getX();

            float f2 = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                    ? activity.lastTouchY
                    : dragEvent.getY();

            activity.snapButton(layout, index, f, f2);
        }

        // Returning true for every event, including DRAG_STARTED, keeps this view receiving the
        // rest of the drag up to ENDED.
        return true;
    }
}
