/*
 * Touch listener for an OverlayView that decides whether a press closes it. On a press with both
 * shared flags clear, it starts a 50 ms MainActivity.scaleView animation with an
 * OverlayDismissListener for the container and counts the latch down; a press with either flag set
 * only sets killed. For every event the return value is owner.getBlockTouch(), which decides
 * whether the touch is consumed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tools.ArduinoBluetooth.MainActivity;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TouchBlockListener implements View.OnTouchListener {
    /**
     * Kotlin Ref boxes, so whoever created this listener and the listener itself read and write
     * the same flags.
     */
    public final Ref.BooleanRef baseWaiting;
    public final Ref.BooleanRef killed;
    public final OverlayView owner;
    public final CountDownLatch latch;
    public final ViewGroup container;

    public TouchBlockListener(Ref.BooleanRef baseWaiting, Ref.BooleanRef killed, OverlayView owner, CountDownLatch latch, ViewGroup container) {
        this.baseWaiting = baseWaiting;
        this.killed = killed;
        this.owner = owner;
        this.latch = latch;
        this.container = container;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        final Ref.BooleanRef baseWaiting = this.baseWaiting;
        final Ref.BooleanRef killed = this.killed;
        final OverlayView owner = this.owner;
        final CountDownLatch latch = this.latch;
        final ViewGroup container = this.container;

        Intrinsics.checkNotNullParameter(baseWaiting,"$baseWaiting");
        Intrinsics.checkNotNullParameter(killed,"$killed");
        Intrinsics.checkNotNullParameter(owner,"this$0");
        Intrinsics.checkNotNullParameter(latch,"$latch");
        if(event.getAction()== MotionEvent.ACTION_DOWN) {
            // Once killed is set, this branch can no longer be taken, so later presses never
            // dismiss through this listener.
            if(!baseWaiting.element && !killed.element){
                killed.element = false;
                MainActivity.scaleView(owner,new OverlayDismissListener(container,owner),false,50L);
                // The latch is counted down only on the dismissing press.
                latch.countDown();
            } else killed.element = true;
        } return owner.getBlockTouch();
    }
}
