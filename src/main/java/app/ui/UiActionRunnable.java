/*
 * Bundles small tasks behind one Runnable. Each constructor records an action number and the
 * object that action needs, and run casts target back to that type. Android rejects network I/O on
 * the main thread by default, so action 1 belongs on a worker thread, while the other actions
 * touch views and belong on the UI thread.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.tools.ArduinoBluetooth.DeviceListAdapter;
import com.tools.ArduinoBluetooth.DeviceSelection;
import com.tools.ArduinoBluetooth.MainActivity;
import com.tools.ArduinoBluetooth.R;
import com.tools.ArduinoBluetooth.Slider;

import java.io.IOException;
import java.net.URL;

import kotlin.jvm.internal.Intrinsics;

// Runnable UI actions; the constructor used selects the action
public final class UiActionRunnable implements Runnable {
    /**
     * Set only by the constructor, so it always matches the runtime type of target and the cast in
     * run succeeds.
     */
    public final int action;        // selector (also identifies which UI action to do)
    public final Object target;     // single shared object — in this class it's whatever the action needs

    /**
     * Action 2 removes this overlay from the activity's content view.
     */
    public UiActionRunnable(final OverlayView v) {
        action = 2;
        target = v;
    }

    /**
     * Action 3 asks the like question unless it was already answered.
     */
    public UiActionRunnable(final MainActivity.ReviewPrompt v) {
        action = 3;
        target = v;
    }

    /**
     * Action 4 is handled by the default branch.
     */
    public UiActionRunnable(final Slider v) {
        action = 4;
        target = v;
    }

    /**
     * Action 0 refreshes the list after its devices field has been replaced.
     */
    public UiActionRunnable(final DeviceListAdapter v) {
        action = 0;
        target = v;
    }

    /**
     * Action 1 uses the string as the last path segment of a request.
     */
    public UiActionRunnable(final String s) {
        action = 1;
        target = s;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                DeviceListAdapter adapter = (DeviceListAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "$recyclerChoice");
                adapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                String url = (String) target;
                try {
                    // The string is appended unescaped to the path; the stream is opened and closed
                    // unread, and any IOException is only logged.
                    URL url2 = new URL("https://backend.example/app/user/" + url);
                    url2.openStream().close();
                } catch (IOException ignore) {
                    ignore.printStackTrace();
                }
                break;
            }
            case 2: {
                OverlayView overlay = (OverlayView) target;
                // Looks up the activity's content frame and removes the overlay only when it is a
                // direct child, so a second run, or an overlay that was never added, does nothing.
                ViewGroup content = (ViewGroup) overlay.activity.getWindow().getDecorView().findViewById(android.R.id.content);
                if (content.indexOfChild(overlay) >= 0) {
                    content.removeView(overlay);
                    break;
                }
                break;
            }
            case 3: {
                MainActivity activity = ((MainActivity.ReviewPrompt) target).outer;
                // When likeShared is true, as LikeSharedClickListener sets it, the question is
                // skipped and MainActivityTask action 4 is run instead.
                if (MainActivity.preferences.getBoolean("likeShared", false)) {
                    activity.runOnUiThread(new MainActivityTask(activity, 4));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Do you like using this App?");
                    builder.setMessage("Make me feel your thought.");
                    // Yes leads to MainDialogListener action 3 and No to action 4, which records
                    // reviewDone.
                    MainDialogListener clickListener = new MainDialogListener(activity, 3);
                    builder.setPositiveButton("Yes", clickListener);
                    builder.setNegativeButton("No", new MainDialogListener(activity, 4));
                    builder.setOnDismissListener(EmptyDismissListener.INSTANCE);
                    builder.create().show();
                }
                break;
            }
            default: {
                Slider slider = (Slider) target;
                Intrinsics.checkNotNullParameter(slider, "this$0");
                // The back button appears only from page index 1 onward, while the next button is
                // always made visible.
                if (slider.page >= 1) {
                    slider.backButton().setVisibility(View.VISIBLE);
                }
                ((Button) slider.findViewById(R.id.next_button)).setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
