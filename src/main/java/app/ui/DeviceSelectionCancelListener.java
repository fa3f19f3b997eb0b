/*
 * Ends the device selection screen when one of its dialogs is cancelled, for example by the back
 * button or a tap outside the dialog.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;

import com.tools.ArduinoBluetooth.DeviceSelection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cancel listener for dialogs in {@link DeviceSelection}: closes the activity
 * with finishAndRemoveTask (API 21+) or finish().
 */
public final class DeviceSelectionCancelListener implements DialogInterface.OnCancelListener {
    public final DeviceSelection selection;

    public DeviceSelectionCancelListener(DeviceSelection selection) {
        this.selection = selection;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Activity activity = this.selection;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // finishAndRemoveTask exists only from API 21, so older versions fall back to finish(),
        // which leaves the task in the recents list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.finishAndRemoveTask();
        } else {
            activity.finish();
        }
    }
}
