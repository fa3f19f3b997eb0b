/*
 * Tests the rating prompt the terminal shows on its third start: a like question, then a request
 * for a store review, with answers kept in the MainActivity preferences. thirdStart seeds the use
 * counter, connects and waits for the dialog with the expected title; click presses a button and
 * drains the main looper so the answer's effects can be read. The cases are yes leading to a
 * review that can be put off, a direct store review once the like was shared, and no ending the
 * prompts.
 */
package com.tools.ArduinoBluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RatingTest extends AppTest {
    private static final String LIKE = "Do you like using this App?";
    private static final String RATE = "Your rating will give us better reach on Play-store.";

    /** The third start of the terminal, and the dialog with the given title 5 s later. */
    private AlertDialog thirdStart(String title) throws Exception {
        hintsShown();
        prefs("MainActivity").edit().putInt("ucount", 3).commit();
        connect();
        // A null latest dialog, one without a title view, one with another title or one not
        // showing all count as not yet there.
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView shown = dialog == null ? null : dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            return shown != null && title.equals(shown.getText().toString()) && dialog.isShowing();
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling runs work the button posted to the main thread before preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void yesRequestsTheReviewAndItsFallbackCanBePutOff() throws Exception {
        click(thirdStart(LIKE), AlertDialog.BUTTON_POSITIVE);
        AlertDialog rate = thirdStartFallback();
        // The neutral button puts the review off: likeShared is stored while reviewDone stays
        // false.
        click(rate, AlertDialog.BUTTON_NEUTRAL);
        assertTrue(MainActivity.preferences.getBoolean("likeShared", false));
        assertFalse(MainActivity.preferences.getBoolean("reviewDone", false));
    }

    /**
     * The rate dialog follows the yes click without a new start, so only its title is awaited.
     */
    private static AlertDialog thirdStartFallback() throws Exception {
        waitFor(() -> {
            TextView shown = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
            return shown != null && RATE.equals(shown.getText().toString());
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void afterPuttingOffTheReviewIsOfferedDirectlyAndOpensTheStore() throws Exception {
        // With likeShared already true the third start skips the like question and shows the rate
        // dialog directly.
        prefs("MainActivity").edit().putBoolean("likeShared", true).commit();
        click(thirdStart(RATE), AlertDialog.BUTTON_POSITIVE);
        // The store link is started from the first terminal built; its data holds a details?id=
        // path.
        Intent store = shadowOf(terminals.get(0)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("details?id="));
        assertTrue(MainActivity.preferences.getBoolean("reviewDone", false));
    }

    @Test
    public void noIsAnsweredWithAnApologyAndNeverAskedAgain() throws Exception {
        click(thirdStart(LIKE), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("We are sorry for trouble you had, we will work on issues.", ShadowToast.getTextOfLatestToast());
        assertTrue(MainActivity.preferences.getBoolean("reviewDone", false));
        // A further start still raises ucount, here to 4.
        start(null);
        assertEquals(4, MainActivity.preferences.getInt("ucount", 0));
    }
}
