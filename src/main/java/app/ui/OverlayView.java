/*
 * CoordinatorLayout used as an on-screen overlay that stores references to its title, text,
 * container and drawn views, its layout params, a touch-blocking flag, a base time and a
 * two-element dim array. The class holds no logic: each field is a plain value with a getter and
 * setter, and other code fills and reads them. The overlay dismiss listeners remove an instance
 * from its parent when a dismiss animation ends.
 */
package app.ui;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class OverlayView extends CoordinatorLayout {
    public TextView textView;
    public LinearLayout linearLayout;
    public TextView titleView;
    /**
     * Static, so one DisplayMetrics value is shared by every overlay instance and survives between
     * them.
     */
    public static DisplayMetrics displayMetrics;
    public View drawView;
    public long baseTime;
    public CoordinatorLayout.LayoutParams params;
    public boolean blockTouch;
    /**
     * Created with two zeros in the constructor; setDim swaps in the caller's array rather than
     * copying it, so later changes by the caller show through.
     */
    public int[] dim;
    public final Activity activity;

    public final int[] getDim() {
        return this.dim;
    }

    public final void setDim(int[] dim) {
        this.dim = dim;
    }

    public OverlayView(Activity activity) {
        // Passes a null AttributeSet, so instances are built in code, not inflated from XML.
        super(activity, null);
        this.dim = new int[2];
        this.activity = activity;
    }

    public final View getDrawView() {
        return this.drawView;
    }

    public final void setDrawView(View view) {
        this.drawView = view;
    }

    public final CoordinatorLayout.LayoutParams getParams() {
        return this.params;
    }

    public final void setParams(CoordinatorLayout.LayoutParams params) {
        this.params = params;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final void setTitleView(TextView view) {
        this.titleView = view;
    }

    public final TextView getTextView() {
        return this.textView;
    }

    public final void setTextView(TextView view) {
        this.textView = view;
    }

    public final LinearLayout getLinearLayout() {
        return this.linearLayout;
    }

    public final void setLinearLayout(LinearLayout layout) {
        this.linearLayout = layout;
    }

    public final boolean getBlockTouch() {
        return this.blockTouch;
    }

    public final void setBlockTouch(boolean blockTouch) {
        this.blockTouch = blockTouch;
    }

    public final long getBaseTime() {
        return this.baseTime;
    }

    public final void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
    }
}
