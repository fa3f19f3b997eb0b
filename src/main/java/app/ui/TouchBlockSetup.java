package app.ui;

import android.view.ViewGroup;

import java.util.concurrent.CountDownLatch;

/**
 * Runnable that attaches an OverlayTouchListener to the overlay, carrying the two f4.b_2 values,
 * the latch and the container into it; run it on the thread that owns the overlay.
 */
public final class TouchBlockSetup implements Runnable {
    public final OverlayView overlay;
    public final f4.b_2 baseWaiting;
    public final f4.b_2 killed;
    public final ViewGroup container;
    public final CountDownLatch latch;

    public TouchBlockSetup(OverlayView overlay, f4.b_2 baseWaiting, f4.b_2 killed, CountDownLatch latch, ViewGroup container) {
        this.overlay = overlay;
        this.baseWaiting = baseWaiting;
        this.killed = killed;
        this.latch = latch;
        this.container = container;
    }

    @Override
    public final void run() {
        this.overlay.setOnTouchListener(new OverlayTouchListener(this.baseWaiting, this.killed, this.overlay, this.latch, this.container));
    }
}
