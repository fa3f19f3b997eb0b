/*
 * Singleton listener that runs when the in-app review flow ends and, whether the task succeeded or
 * not, saves reviewDone as true in MainActivity.preferences with apply().
 */
package app.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.tools.ArduinoBluetooth.MainActivity;

public final class ReviewDoneListener implements OnCompleteListener<Void> {
    public static final ReviewDoneListener INSTANCE = new ReviewDoneListener();

    @Override
    public final void onComplete(Task<Void> task) {
        MainActivity.preferences.edit().putBoolean("reviewDone", true).apply();
    }
}
