package app.ui;

import android.view.ViewGroup;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Ref;

/**
 * Runnable that attaches a TouchBlockListener to the overlay, carrying the two Ref.BooleanRef values,
 * the latch and the container into it; run it on the thread that owns the overlay.
 */
public final class TouchBlockSetup implements Runnable {
    public final OverlayView overlay;
    public final Ref.BooleanRef baseWaiting;
    public final Ref.BooleanRef killed;
    public final ViewGroup container;
    public final CountDownLatch latch;

    public TouchBlockSetup(OverlayView overlay, Ref.BooleanRef baseWaiting, Ref.BooleanRef killed, CountDownLatch latch, ViewGroup container) {
        this.overlay = overlay;
        this.baseWaiting = baseWaiting;
        this.killed = killed;
        this.latch = latch;
        this.container = container;
    }

    @Override
    public final void run() {
        this.overlay.setOnTouchListener(new TouchBlockListener(this.baseWaiting, this.killed, this.overlay, this.latch, this.container));
    }
}
