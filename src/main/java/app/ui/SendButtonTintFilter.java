package app.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;

import com.tools.ArduinoBluetooth.MainActivity;

/**
 * Input filter used for its side effect: depending on the input length, the
 * send button is greyed out and disabled or tinted green and enabled.
 */
public final class SendButtonTintFilter implements InputFilter {
    public final MainActivity activity;

    public SendButtonTintFilter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The check uses the text that this edit leaves: when it replaces the whole field with
        // nothing, as a deletion of the last or of all selected characters does, the field is
        // about to be empty, so the button is greyed out and disabled.
        if (dest.length() - (dend - dstart) + (end - start) == 0) {
            // setImageTintList exists only from API 21; older devices get a color filter.
            if (Build.VERSION.SDK_INT >= 21) {
                activity.sendButton.setImageTintList(ColorStateList.valueOf(Color.parseColor("#d3d3d3")));
            } else {
                activity.sendButton.setColorFilter(Color.parseColor("#d3d3d3"));
            }
            activity.sendButton.setEnabled(false);
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                activity.sendButton.setImageTintList(ColorStateList.valueOf(Color.parseColor("#00574B")));
            } else {
                activity.sendButton.setColorFilter(Color.parseColor("#00574B"));
            }
            activity.sendButton.setEnabled(true);
        }
        // The input is returned unchanged, so the filter never alters the text.
        return source; //allow the action
    }
}
