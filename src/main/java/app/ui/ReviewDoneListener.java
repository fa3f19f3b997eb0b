package app.ui;

import com.tools.ArduinoBluetooth.MainActivity;

/**
 * Runs after the in-app review flow ends and records that review is done, whatever the outcome.
 */
public final class ReviewDoneListener implements a4.a_2 {
    public static final ReviewDoneListener INSTANCE = new ReviewDoneListener();

    @Override
    public final void a(a4.m_2 task) {
        MainActivity.prefs.edit().putBoolean("reviewDone", true).apply();
    }
}
