/*
 * Deletes one stored button when its remove icon is clicked. It builds a copy of activity.buttons
 * without the button at the given position and lowers btn_len. It then moves each later button's
 * name, command, position and colour entries in preferences down one slot and removes the position
 * and colour keys of the now unused last slot. Finally it asks the activity to rebuild its
 * buttons.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;


import com.tools.ArduinoBluetooth.MainActivity;

public final class RemoveButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int position;

    public RemoveButtonListener(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        int index = this.position;
        ButtonData[] buttonsAlt = new ButtonData[activity.buttons.length - 1],
                buttons = activity.buttons;
        // j skips the removed index; e.g. removing index 1 from four buttons copies buttons 0, 2
        // and 3 into slots 0 to 2.
        for (int i = 0, j = 0; i < buttonsAlt.length; i++,j++) {
            if(j==index){
                j++;
            }
            buttonsAlt[i] = buttons[j];
        }

        // The stored count drops by one before the entries are shifted.
        MainActivity.preferences.edit().putInt("btn_len", buttonsAlt.length).apply();

        // Shifts the stored entries after the removed button down by one
        for (int i = index, n = buttonsAlt.length; i < n; i++) {

            SharedPreferences preferences = MainActivity.preferences;
            SharedPreferences.Editor editor = preferences.edit();
            String str = "btn_";
            editor.putString(str + i,
                    activity.buttons[i + 1].name).apply();

            MainActivity.preferences.edit().putString("btnf_" + i,
                    activity.buttons[i + 1].command).apply();

            // Names and commands come from the in-memory array, but positions and colours come
            // from the next slot in preferences, falling back to -1 and null when that slot has
            // none.
            MainActivity.preferences.edit().putFloat("btnx" + i,
                    MainActivity.preferences.getFloat("btnx" + (i + 1), -1)
            ).apply();

            MainActivity.preferences.edit().putFloat("btny" + i,
                    MainActivity.preferences.getFloat("btny" + (i + 1), -1)).apply();

            MainActivity.preferences.edit().putString("btnc" + i,
                    MainActivity.preferences.getString("btnc" + (i + 1), null)).apply();

        }

        // With n buttons left, slot n is now past the end, so its position and colour keys are
        // removed.
        MainActivity.preferences.edit().remove("btnx" + buttonsAlt.length).apply();
        MainActivity.preferences.edit().remove("btny" + buttonsAlt.length).apply();
        MainActivity.preferences.edit().remove("btnc" + buttonsAlt.length).apply();
        activity.refreshButtons();
    }
}
