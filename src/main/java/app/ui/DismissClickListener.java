package app.ui;

import android.content.DialogInterface;

import com.tools.ArduinoBluetooth.MainActivity;

/**
 * Click listener for dialogs in {@link MainActivity} that only dismisses the dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
