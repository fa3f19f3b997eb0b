package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tools.ArduinoBluetooth.MainActivity;

import java.util.concurrent.CountDownLatch;

import ads.client.e7;

/**
 * Dismisses the overlay on the first touch-down when neither flag is set and releases the latch so
 * waiters can continue.
 */
public final class TouchBlockListener implements View.OnTouchListener {
    public final f4.b_2 baseWaiting;
    public final f4.b_2 killed;
    public final OverlayView owner;
    public final CountDownLatch latch;
    public final ViewGroup container;

    public TouchBlockListener(f4.b_2 baseWaiting, f4.b_2 killed, OverlayView owner, CountDownLatch latch, ViewGroup container) {
        this.baseWaiting = baseWaiting;
        this.killed = killed;
        this.owner = owner;
        this.latch = latch;
        this.container = container;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        final f4.b_2 baseWaiting = this.baseWaiting;
        final f4.b_2 killed = this.killed;
        final OverlayView owner = this.owner;
        final CountDownLatch latch = this.latch;
        final ViewGroup container = this.container;

        e7.e(baseWaiting,"$baseWaiting");
        e7.e(killed,"$killed");
        e7.e(owner,"this$0");
        e7.e(latch,"$latch");
        if(event.getAction()== MotionEvent.ACTION_DOWN) {
            // If either flag is already set, this touch only sets killed, so the next touch is
            // ignored too.
            if(!baseWaiting.b && !killed.b){
                killed.b = false;
                MainActivity.scaleView(owner,new OverlayDismissListener(container,owner),false,50L);
                latch.countDown();
            } else killed.b = true;
        } return owner.getBlockTouch();
    }
}
