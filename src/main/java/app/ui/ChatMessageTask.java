/*
 * Runnable that shows received text in the message list, either as a new row inflated from
 * received_msg or by overwriting the last row when the data continues the previous message. In
 * both cases tv1 gets the SpannableStringBuilder and tv2 gets the CharSequence. The row then
 * slides in horizontally with a ScrollToEndAnimationListener attached.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tools.ArduinoBluetooth.MainActivity;
import com.tools.ArduinoBluetooth.R;

public final class ChatMessageTask implements Runnable {
    public final MainActivity activity;
    public final boolean isAppend;
    public final CharSequence message;
    public final SpannableStringBuilder payload;

    public ChatMessageTask(MainActivity activity, boolean isAppend, SpannableStringBuilder payload, CharSequence message) {
        this.activity = activity;
        this.isAppend = isAppend;
        this.payload = payload;
        this.message = message;
    }

    @Override
    public final void run() {
        RelativeLayout row;
        if (this.isAppend) {
            // Update the last received message instead of adding a new one
            LinearLayout list = this.activity.messagesLayout;
            // The last child of messagesLayout is taken as the row to overwrite, so append mode
            // expects at least one row to exist.
            row = (RelativeLayout) list.getChildAt(list.getChildCount() - 1);
            ((TextView) row.findViewById(R.id.tv1)).setText(this.payload);
            ((TextView) row.findViewById(R.id.tv2)).setText(this.message);
        } else {
            row = (RelativeLayout) this.activity.getLayoutInflater().inflate(R.layout.received_msg, null, true);
            ((TextView) row.findViewById(R.id.tv1)).setText(this.payload);
            ((TextView) row.findViewById(R.id.tv2)).setText(this.message);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, so these gaps do not scale with screen density.
            params.setMargins(2, 7, 2, 0);
            this.activity.messagesLayout.addView(row, params);
        }
        if (MainActivity.firstRun) {
            this.activity.findViewById(R.id.empty).setVisibility(View.GONE);
        }
        // Slides from -slideOffset×density px to 0 over 600 ms; the int cast truncates, e.g.
        // density 2.5 with offset 30 starts at -75.
        MainActivity.translateViewX(row, new ScrollToEndAnimationListener(this.activity),
                (int) (-MainActivity.slideOffset * this.activity.getResources().getDisplayMetrics().density), 0, 600L);
    }
}
