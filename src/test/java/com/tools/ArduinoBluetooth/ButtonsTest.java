/*
 * Drives the terminal's custom buttons through their life: the sample button stored on first run,
 * the create dialog, and a tap that sends the command. It also covers a long-press drag whose drop
 * is snapped and saved, automatic placement of buttons with no saved position, and deletion.
 * Button data is read from MainActivity.preferences under indexed keys: btn_ for the name, btnf_
 * for the command, btnc for the colour, btnx and btny for the position, and btn_len for the count.
 */
package com.tools.ArduinoBluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowToast;

public class ButtonsTest extends AppTest {
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Both the down and event times are now, and the touch sits at (5, 5) inside the view, so
        // only the action differs between calls.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
    }

    /** A short tap: released while the press still counts as a tap. */
    private static void tap(MainActivity activity, View button) throws InterruptedException {
        touch(button, MotionEvent.ACTION_DOWN);
        // Waiting until tapPending is set before releasing makes sure the press was registered, so
        // the up counts as a tap.
        waitFor(() -> activity.tapPending);
        touch(button, MotionEvent.ACTION_UP);
    }

    private static int icon(MainActivity activity) {
        ImageView toggle = activity.findViewById(R.id.delete_button);
        // Identifies the delete toggle's current icon by the resource it was created from.
        return shadowOf(toggle.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstRunStoresASampleButtonAndPlaysTheDragHint() throws Exception {
        MainActivity activity = connect();
        ViewGroup area = activity.findViewById(R.id.mybtns);
        assertEquals("Send 15", MainActivity.preferences.getString("btn_0", null));
        assertEquals("15", MainActivity.preferences.getString("btnf_0", null));
        assertEquals("Send 15", ((TextView) area.getChildAt(0).findViewById(R.id.btn_name)).getText().toString());
        // The second child is the drag-hint image, which the last wait expects to be gone once the
        // drag preference is cleared.
        assertTrue(area.getChildAt(1) instanceof ImageView);
        assertEquals("drag and drop anywhere", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !MainActivity.preferences.getBoolean("drag", true) && area.getChildCount() == 1);
    }

    @Test
    public void createStoresTheButtonWithItsColourAndRefusesEmptyFields() throws Exception {
        hintsShown();
        MainActivity activity = connect();
        activity.findViewById(R.id.create_button).performClick();
        assertTrue(activity.alertDialog.isShowing());
        View form = activity.rootLayout;
        form.findViewById(R.id.build_button).performClick();
        assertEquals("Please enter Name", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.button_name)).setText("Led");
        form.findViewById(R.id.build_button).performClick();
        assertEquals("Please enter Command", ShadowToast.getTextOfLatestToast());
        // Both refused attempts leave the count at the one sample button.
        assertEquals(1, MainActivity.preferences.getInt("btn_len", 0));

        ((EditText) form.findViewById(R.id.button_func)).setText("L1");
        // Colour radio buttons are found by their tag, which is the colour string later stored
        // under btnc.
        RadioButton red = form.findViewWithTag("#e53935");
        red.setChecked(true);
        form.findViewById(R.id.build_button).performClick();
        assertFalse(activity.alertDialog.isShowing());
        SharedPreferences prefs = MainActivity.preferences;
        assertEquals(2, prefs.getInt("btn_len", 0));
        assertEquals("Led", prefs.getString("btn_1", null));
        assertEquals("L1", prefs.getString("btnf_1", null));
        assertEquals("#e53935", prefs.getString("btnc1", null));
        View button = ((ViewGroup) activity.findViewById(R.id.mybtns)).getChildAt(1);
        assertEquals("Led", ((TextView) button.findViewById(R.id.btn_name)).getText().toString());
        assertEquals(Color.parseColor("#e53935"), button.getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void tapSendsTheCommandOrReportsALostConnection() throws Exception {
        hintsShown();
        MainActivity activity = connect();
        View button = activity.buttons[0].view;
        tap(activity, button);
        // The sample command 15 is two bytes on the wire.
        assertEquals("15", written(2));
        LinearLayout list = activity.findViewById(R.id.messges_list);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Send 15 pressed  15", ((TextView) list.getChildAt(0).findViewById(R.id.tv1)).getText().toString());

        // Closing the socket breaks the link. The tap after it must bring the Not Connected toast,
        // a false connected flag and the disconnected state text.
        socket.close();
        tap(activity, button);
        waitFor(() -> "Not Connected".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MainActivity.connected);
        assertEquals(activity.getString(R.string.disconneted_message),
                ((TextView) activity.findViewById(R.id.state)).getText().toString());
    }

    @Test
    public void aLongPressDragsTheButtonAndTheDropIsSavedOnTheGrid() throws Exception {
        hintsShown();
        MainActivity activity = connect();
        View button = activity.buttons[0].view;
        touch(button, MotionEvent.ACTION_DOWN);
        // A held press with no release lets the long press fire, which marks button 0 as the
        // active one.
        waitFor(() -> activity.activeIndex == 0);
        button.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).build());
        button.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED)
                .setX(123).setY(activity.findViewById(R.id.mybtns).getTop() + 87).build());
        // The grid is 10 dp in pixels, 10 px at the default density of 1.0. The saved x must be a
        // whole multiple of it.
        float grid = 10 * activity.getResources().getDisplayMetrics().density;
        float x = MainActivity.preferences.getFloat("btnx0", -1);
        float y = MainActivity.preferences.getFloat("btny0", -1);
        assertEquals(x, button.getX(), 0);
        assertEquals(y, button.getY(), 0);
        assertEquals(0, x % grid, 0);
        assertTrue(x > 0 && y > 0);
        // The drop clears the active index back to -1.
        assertEquals(-1, activity.activeIndex);

        // A fresh terminal with no intent must place the button from the saved btnx0 and btny0.
        MainActivity restarted = start(null);
        assertEquals(x, restarted.buttons[0].view.getX(), 0);
        assertEquals(y, restarted.buttons[0].view.getY(), 0);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void buttonsWithNoSavedPlaceFlowInRowsWithinTheScreen() throws Exception {
        hintsShown();
        // Nine stored buttons with names and commands but no btnx or btny keys, so each must be
        // placed automatically.
        SharedPreferences.Editor stored = prefs("MainActivity").edit().putBoolean("firstTime", false).putInt("btn_len", 9);
        for (int i = 0; i < 9; i++) {
            stored.putString("btn_" + i, "B" + i).putString("btnf_" + i, "c" + i);
        }
        stored.commit();
        MainActivity activity = connect();
        for (int i = 0; i < 9; i++) {
            View a = activity.buttons[i].view;
            float width = a.getLayoutParams().width;
            float height = a.getLayoutParams().height;
            assertTrue("button " + i + " off screen", a.getX() >= 0 && a.getX() + width <= MainActivity.screenWidth);
            for (int j = 0; j < i; j++) {
                View b = activity.buttons[j].view;
                // Two rectangles overlap exactly when each starts before the other ends on both
                // axes. For example, buttons 100 wide at x 0 and x 100 do not overlap, because 100
                // < 100 is false.
                assertFalse("buttons " + j + " and " + i + " overlap",
                        a.getX() < b.getX() + b.getLayoutParams().width && b.getX() < a.getX() + width
                        && a.getY() < b.getY() + b.getLayoutParams().height && b.getY() < a.getY() + height);
            }
        }
    }

    @Test
    public void deleteRemovesTheButtonAndShiftsTheStoredOnesDown() throws Exception {
        hintsShown();
        SharedPreferences.Editor stored = prefs("MainActivity").edit().putBoolean("firstTime", false).putInt("btn_len", 3);
        for (int i = 0; i < 3; i++) {
            // Each button i gets x 10i, y 20i and colour #00000i, so after a shift the values show
            // which button moved where.
            stored.putString("btn_" + i, "B" + i).putString("btnf_" + i, "c" + i)
                    .putFloat("btnx" + i, 10 * i).putFloat("btny" + i, 20 * i).putString("btnc" + i, "#00000" + i);
        }
        stored.commit();
        MainActivity activity = connect();
        // The toggle enters delete mode: its icon switches to the done drawable and the buttons
        // show their delete badges.
        activity.findViewById(R.id.delete_button).performClick();
        assertEquals(R.drawable.ic_baseline_done_24, icon(activity));
        assertEquals(View.VISIBLE, activity.buttons[2].view.findViewById(R.id.delete_button).getVisibility());

        // Deleting index 1 of 3 moves button 2's keys down to index 1. Its x of 20 becomes btnx1,
        // its colour #000002 becomes btnc1, and the index 2 keys are removed.
        activity.buttons[1].view.findViewById(R.id.delete_button).performClick();
        SharedPreferences prefs = MainActivity.preferences;
        assertEquals(2, prefs.getInt("btn_len", 0));
        assertEquals("B2", prefs.getString("btn_1", null));
        assertEquals("c2", prefs.getString("btnf_1", null));
        assertEquals(20, prefs.getFloat("btnx1", -1), 0);
        assertEquals("#000002", prefs.getString("btnc1", null));
        assertNull(prefs.getString("btnc2", null));
        assertEquals(2, activity.buttons.length);
        // Delete mode stays on after a deletion.
        assertEquals(View.VISIBLE, activity.buttons[1].view.findViewById(R.id.delete_button).getVisibility());

        // A click on the button area leaves delete mode and hides the badges.
        activity.findViewById(R.id.mybtns).performClick();
        assertEquals(R.drawable.ic_baseline_delete_24, icon(activity));
        assertEquals(View.GONE, activity.buttons[0].view.findViewById(R.id.delete_button).getVisibility());
    }
}
