/*
 * Animator end listener with the same behaviour as OverlayDismissListener: it removes the overlay
 * from the parent only if the parent still holds it, so repeated end callbacks do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

public final class OverlayDismissListenerAlt extends AnimatorListenerAdapter {
    public final ViewGroup parent;
    public final OverlayView child;

    public OverlayDismissListenerAlt(ViewGroup parent, OverlayView child) {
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
