/*
 * Dialog button that stores likeShared as true and closes the dialog; UiActionRunnable action 3
 * reads that flag to skip the like question.
 */
package app.ui;

import android.content.DialogInterface;

import com.tools.ArduinoBluetooth.MainActivity;

public final class LikeSharedClickListener implements DialogInterface.OnClickListener {

    public static final LikeSharedClickListener INSTANCE = new LikeSharedClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity.preferences.edit().putBoolean("likeShared", true).apply();
        dialog.dismiss();
    }
}
