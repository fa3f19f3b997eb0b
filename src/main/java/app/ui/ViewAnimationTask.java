/*
 * Shows or hides an OverlayView inside a container: mode 0 shows it and any other mode hides it.
 * Showing adds the overlay's linear layout to it, attaches the overlay at full size with zero
 * scale, and starts a 50 ms scaleView animation. Hiding starts a 200 ms scaleView animation whose
 * OverlayDismissListenerAlt receives the container and the overlay.
 */
package app.ui;

import android.view.ViewGroup;

import com.tools.ArduinoBluetooth.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ViewAnimationTask implements Runnable {
    public final int mode;
    public final OverlayView target;
    public final ViewGroup container;

    public ViewAnimationTask(OverlayView target, ViewGroup container, int mode) {
        this.mode = mode;
        this.target = target;
        this.container = container;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                OverlayView overlay = target;
                ViewGroup container = this.container;
                Intrinsics.checkNotNullParameter(overlay, "this$0");
                // The content layout is added inside the overlay before the overlay is attached,
                // so it is part of the overlay when it is placed in the container.
                overlay.addView(overlay.getLinearLayout(), overlay.getParams());
                // The overlay starts at zero scale so it grows into view; it is added to the
                // container to fill both dimensions.
                overlay.setScaleX(0.0f);
                overlay.setScaleY(0.0f);
                container.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                MainActivity.scaleView(overlay, null, true, 50L);
                return;
            default:
                OverlayView closingOverlay = target;
                ViewGroup container1 = this.container;
                Intrinsics.checkNotNullParameter(closingOverlay, "this$0");
                // The closing animation takes 200 ms, four times the 50 ms used to show the
                // overlay.
                MainActivity.scaleView(closingOverlay, new OverlayDismissListenerAlt(container1, closingOverlay), false, 200L);
        }
    }
}
