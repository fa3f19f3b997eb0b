/*
 * Handles clicks on MainActivity controls, with the action code picking the job. Codes 0 and 1
 * leave or toggle delete mode on the stored buttons; 2 opens the new-button dialog and wires its
 * cancel and build buttons to codes 4 and 5; 4 closes that dialog; 3 starts sending the typed text
 * on a background thread. Code 5, and any code not otherwise handled, checks the entered name and
 * command, saves them to preferences and rebuilds the buttons. The dialog is shared through
 * activity.rootLayout and activity.alertDialog, so code 5 reads the dialog that code 2 last
 * opened.
 */
package app.ui;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tools.ArduinoBluetooth.MainActivity;
import com.tools.ArduinoBluetooth.R;

public final class MainButtonListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainButtonListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // Leaves delete mode when the delete buttons are showing
                if (activity.buttons != null && activity.buttons.length != 0 && (activity.buttons[0].view.findViewById(R.id.delete_button).getVisibility() == View.VISIBLE)) {
                    // The work is delegated to the click listener of the activity's own
                    // delete_button view; with no buttons, or with their delete icons hidden,
                    // nothing happens.
                    activity.findViewById(R.id.delete_button).callOnClick();
                    return;
                }
                return;
            case 1:
                // Toggles the delete buttons of all stored buttons
                if (activity.buttons.length != 0) {
                    // The first button's delete icon stands for all of them, so a visible one
                    // means delete mode is on and this click turns it off.
                    boolean showDeleteButtons = activity.buttons[0].view.findViewById(R.id.delete_button).getVisibility() != View.VISIBLE;
                    ImageView deleteIcon = activity.findViewById(R.id.delete_button);
                    if (showDeleteButtons) {
                        // The activity's delete_button icon shows done while the per-button delete
                        // icons are visible and delete otherwise, so its image matches the mode.
                        deleteIcon.setImageResource(R.drawable.ic_baseline_done_24);
                    } else {
                        deleteIcon.setImageResource(R.drawable.ic_baseline_delete_24);
                    }
                    for (ButtonData button : activity.buttons) {
                        button.view.findViewById(R.id.delete_button).setVisibility(showDeleteButtons ? View.VISIBLE : View.GONE);
                    }
                    return;
                }
                return;
            case 2:
                // Opens the dialog for creating a new button
                RelativeLayout rl = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.create_button, null, false);

                ((EditText) rl.findViewById(R.id.button_name)).setInputType(
                        InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);

                ((EditText) rl.findViewById(R.id.button_func)).setInputType(
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                // Below Lollipop the colour chooser is hidden, matching code 5, which reads a
                // chosen colour only on Lollipop and later.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                    rl.findViewById(R.id.color_chooser).setVisibility(View.GONE);
                }

                // The cancel and build buttons get new listeners with codes 4 and 5 that act on
                // the same activity.
                rl.findViewById(R.id.cancel_button).setOnClickListener(new MainButtonListener(activity,4));

                rl.findViewById(R.id.build_button).setOnClickListener(new MainButtonListener(activity,5));

                androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(activity);

                // Code 5 looks up the entered text through this field, so it must point at the
                // dialog's layout before the build button can be clicked.
                activity.rootLayout = rl;

                alert.setCancelable(true);

                alert.setView(activity.rootLayout);

                activity.alertDialog = alert.create();

                // A transparent window background removes the default dialog background, leaving
                // only the inflated layout's own drawing.
                activity.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Showing a dialog for an activity that is finishing can fail with a window error,
                // so it is skipped then.
                if(!activity.isFinishing()){
                    activity.alertDialog.show();
                }

                return;

            case 4:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                return;

            default:
                // Stores the button entered in the dialog
                String name = ((EditText) activity.rootLayout.findViewById(R.id.button_name)).getText().toString();
                String f = ((EditText) activity.rootLayout.findViewById(R.id.button_func)).getText().toString();

                // A blank or whitespace-only field stops the save and the toast names what is
                // missing: if the name is blank it asks for Name, even when the command is blank
                // too; otherwise it asks for Command.
                if (name .trim().length() == 0 || f.trim().length() == 0) {
                    boolean isf = name .trim().length() != 0;
                    Toast.makeText(activity, new StringBuilder().append("Please enter ")
                            .append(isf ? "Command" : "Name").toString(), Toast.LENGTH_SHORT).show();
                    return;
                }

                SharedPreferences.Editor editor = MainActivity.preferences.edit();

                // Buttons are stored as numbered keys, btn_N for the name and btnf_N for the
                // command, with btn_len as the count; e.g. with btn_len 3 the new button writes
                // btn_3 and btnf_3, and btn_len becomes 4.
                int len = MainActivity.preferences.getInt("btn_len", 0);
                editor.putString("btn_" + len, name );
                editor.putString("btnf_" + len, f);

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The tag string of the checked radio button in color_selector is stored as
                    // the colour under btnc followed by the index, with no underscore.
                    View btn = activity.rootLayout.findViewById(((RadioGroup)activity.rootLayout.findViewById(R.id.color_selector)).getCheckedRadioButtonId());
                    editor.putString("btnc"+len,(String) btn.getTag());
                }

                editor.putInt("btn_len", len + 1);
                // All keys and the new count go through one editor and one apply, so they are
                // written together.
                editor.apply();

                // The dialog is closed only after the entry is saved; the invalid-input path above
                // returns earlier and leaves it open.
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }

                MainActivity.logEvent("ABC_button_added");

                activity.refreshButtons();
                return;

            case 3:
                // Only an empty field is skipped; text made only of spaces still starts a send.
                // The progress bar takes the send button's place while MainActivityTask code 1
                // runs on a new thread.
                if (!activity.inputText.getText().toString().isEmpty()) {
                    activity.loadingBar.setVisibility(View.VISIBLE);
                    activity.sendButton.setVisibility(View.INVISIBLE);
                    new Thread(new MainActivityTask(activity,1)).start();
                }
                return;
        }
    }
}
