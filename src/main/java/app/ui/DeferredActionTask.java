/*
 * Runs one of two UI jobs, chosen by the constructor used. Built with a DeviceSelection, a message
 * and a flag, it shows the message as a toast, long when the flag is set and short otherwise.
 * Built with a Slider, a Handler and a flag, it inflates one tip row for each string of the
 * slider's current page and posts a UiActionTask per row through the handler, pausing 300 ms after
 * each row when the flag is set.
 */
package app.ui;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tools.ArduinoBluetooth.DeviceSelection;
import com.tools.ArduinoBluetooth.R;
import com.tools.ArduinoBluetooth.Slider;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredActionTask implements Runnable {
    /**
     * 0 selects the toast job; any other value selects the tips job.
     */
    public final int mode;
    public final Object owner;
    public final Object argument;
    public final boolean flag;

    public DeferredActionTask(DeviceSelection deviceSelection, String str, boolean longToast) {
        this.mode = 0;
        this.owner = deviceSelection;
        this.argument = str;
        this.flag = longToast;
    }

    public DeferredActionTask(Slider slider, Handler handler, boolean delayed) {
        this.mode = 1;
        this.owner = slider;
        this.argument = handler;
        this.flag = delayed;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                final DeviceSelection deviceSelection = (DeviceSelection) this.owner;
                final String str = (String) this.argument;
                final boolean longToast = this.flag;
                Intrinsics.checkNotNullParameter(deviceSelection, "this$0");
                Intrinsics.checkNotNullParameter(str, "$msg");
                Toast.makeText(deviceSelection, str, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
                return;
            default:
                Slider slider = (Slider) this.owner;
                Handler handler = (Handler) this.argument;
                boolean delayed = this.flag;
                Intrinsics.checkNotNullParameter(slider, "this$0");
                Intrinsics.checkNotNullParameter(handler, "$handler");
                // slider.page selects the row of tips; each string in it becomes one row, posted
                // in array order.
                String[] strArr = slider.tips[slider.page];
                for (String str2 : strArr) {
                    LayoutInflater layoutInflater = slider.getLayoutInflater();
                    View inflate = layoutInflater.inflate(R.layout.tip_intro, null, true);
                    ((TextView) inflate.findViewById(R.id.tick_point)).setText(str2);
                    handler.post(new UiActionTask(slider, inflate));
                    // Each pause blocks the current thread for 300 ms, e.g. 4 tips take about 1.2
                    // s, so rows appear one at a time only when this runs on a thread other than
                    // the handler's.
                    if (delayed) {
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            // An interruption is rethrown unchecked, ending the loop and skipping
                            // the remaining tips.
                            throw sneakyThrow(e);
                        }
                    }
                }
                return;
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
