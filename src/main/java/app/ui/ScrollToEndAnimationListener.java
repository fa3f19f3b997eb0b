/*
 * Animator callback that scrolls MainActivity's messageScroll to the bottom when an animation
 * ends, after the adapter's default end handling has run.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.tools.ArduinoBluetooth.MainActivity;

public class ScrollToEndAnimationListener extends AnimatorListenerAdapter {

    public final MainActivity activity;

    public ScrollToEndAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.messageScroll.fullScroll(View.FOCUS_DOWN);
    }
}
