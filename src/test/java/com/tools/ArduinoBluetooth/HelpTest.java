/*
 * Checks the launcher's and terminal's menu actions: Share must open a chooser around a send
 * intent carrying the app's download text, and Help, opened from the launcher, must show a titled
 * action bar with an up arrow, an ad banner and link buttons that open a browser. Each menu click
 * is checked through the next intent the shadow activity recorded.
 */
package com.tools.ArduinoBluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HelpTest extends AppTest {
    /**
     * The real send intent travels inside the chooser as EXTRA_INTENT, so it is unwrapped before
     * checking.
     */
    private static void assertShares(Activity activity) {
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Download Arduino Bluetooth Controller"));
    }

    @Test
    public void shareFromEitherMenuOffersTheApp() throws Exception {
        pair(module);
        assertShares(Robolectric.buildActivity(DeviceSelection.class).setup().get());
        hintsShown();
        assertShares(connect());
    }

    @Test
    public void helpHasATitleAnUpArrowAndLinksThatOpenInABrowser() throws Exception {
        pair(module);
        DeviceSelection launcher = Robolectric.buildActivity(DeviceSelection.class).setup().get();
        shadowOf(launcher).clickMenuItem(R.id.help);
        // The launcher's recorded intent is replayed into a new ShowHelp, since Robolectric does
        // not start activities on its own.
        ShowHelp help = Robolectric.buildActivity(ShowHelp.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        ActionBar bar = help.getSupportActionBar();
        assertEquals("Help", bar.getTitle().toString());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(help.findViewById(R.id.adView) instanceof AdView);

        ViewGroup page = help.findViewById(android.R.id.content);
        // Links are expected in layout order; found indexes the next expected link, and the final
        // count of 2 rules out a missing button while an extra one would overrun the array.
        String[] links = {"makeuseof.com", "hc-06-bluetooth-module"};
        int found = 0;
        for (Button control : buttons(page)) {
            control.performClick();
            Intent view = shadowOf(help).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertTrue(view.getDataString().contains(links[found++]));
        }
        assertEquals(2, found);
        // The up arrow arrives as android.R.id.home and must finish the screen.
        shadowOf(help).clickMenuItem(android.R.id.home);
        assertTrue(help.isFinishing());
    }

    /**
     * A Button is collected without descending into it, and other ViewGroups are searched
     * recursively, so order follows the layout tree.
     */
    private static java.util.List<Button> buttons(ViewGroup group) {
        java.util.List<Button> found = new java.util.ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof Button) {
                found.add((Button) group.getChildAt(i));
            } else if (group.getChildAt(i) instanceof ViewGroup) {
                found.addAll(buttons((ViewGroup) group.getChildAt(i)));
            }
        }
        return found;
    }
}
