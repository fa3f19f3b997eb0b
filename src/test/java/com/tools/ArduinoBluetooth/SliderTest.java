/*
 * Walks the first-run intro slides the launcher hands over to when the DeviceSelection preferences
 * are empty. firstLaunch clears them, checks that the launcher finishes and starts Slider, and
 * builds Slider from that intent; tap waits for the slide's tips and buttons before pressing. The
 * tests check the SKIP and BACK labels, each slide title, FINISH on the last slide, and that
 * leaving starts DeviceSelection and stores first_time_slide as false.
 */
package com.tools.ArduinoBluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SliderTest extends AppTest {
    /** Starts the launcher for the very first time, which hands over to the intro. */
    private Slider firstLaunch() {
        // An empty DeviceSelection store counts as a first run, so the launcher finishes at once
        // and starts the intro.
        prefs("DeviceSelection").edit().clear().commit();
        pair(module);
        DeviceSelection launcher = Robolectric.buildActivity(DeviceSelection.class).setup().get();
        assertTrue(launcher.isFinishing());
        Intent intro = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Slider.class.getName(), intro.getComponent().getClassName());
        return Robolectric.buildActivity(Slider.class, intro).setup().get();
    }

    /** Waits until the slide's tips are in and the buttons are back, then taps the button. */
    private static void tap(Slider slider, int id) throws Exception {
        LinearLayout tips = slider.findViewById(R.id.tips);
        waitFor(() -> slider.findViewById(R.id.next_button).getVisibility() == View.VISIBLE
                && tips.getChildCount() == slider.tips[slider.page].length);
        slider.findViewById(id).performClick();
    }

    private static void assertLandsInDeviceSelection(Slider slider) {
        assertEquals(DeviceSelection.class.getName(), shadowOf(slider).getNextStartedActivity().getComponent().getClassName());
        assertTrue(slider.isFinishing());
        // The flag defaults to true when absent, so false proves the intro wrote it.
        assertFalse(prefs("DeviceSelection").getBoolean("first_time_slide", true));
    }

    @Test
    public void nextAndBackWalkTheSlidesAndFinishOpensTheDeviceList() throws Exception {
        Slider slider = firstLaunch();
        Button next = slider.findViewById(R.id.next_button);
        // On the first slide the back button reads SKIP; one step on it reads BACK, and going back
        // restores page 0 and SKIP.
        assertEquals("SKIP", slider.backButton().getText().toString());
        tap(slider, R.id.next_button);
        assertEquals("BACK", slider.backButton().getText().toString());
        tap(slider, R.id.back_button);
        assertEquals(0, slider.page);
        assertEquals("SKIP", slider.backButton().getText().toString());
        // Each next from slide 1 to the last must show that slide's title from Slider.slides.
        for (int page = 1; page < Slider.slides.length; page++) {
            tap(slider, R.id.next_button);
            assertEquals(Slider.slides[page], ((TextView) slider.findViewById(R.id.slide_title)).getText().toString());
        }
        assertEquals("FINISH", next.getText().toString());
        tap(slider, R.id.next_button);
        assertLandsInDeviceSelection(slider);
    }

    @Test
    public void skipOnTheFirstSlideEndsTheIntro() throws Exception {
        Slider slider = firstLaunch();
        // On the first slide back acts as SKIP and ends the intro without walking the slides.
        tap(slider, R.id.back_button);
        assertLandsInDeviceSelection(slider);
    }
}
