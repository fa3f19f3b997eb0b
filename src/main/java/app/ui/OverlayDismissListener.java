/*
 * Animator listener that removes the overlay from its parent when the animation ends; the
 * indexOfChild check makes a repeated end, or a child already removed, do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

public final class OverlayDismissListener extends AnimatorListenerAdapter {
    public final ViewGroup parent;
    public final OverlayView child;

    public OverlayDismissListener(ViewGroup parent, OverlayView child) {
        this.parent = parent;
        this.child = child;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (this.parent.indexOfChild(this.child) >= 0) {
            this.parent.removeView(this.child);
        }
    }
}
