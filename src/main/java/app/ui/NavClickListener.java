package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.tools.ArduinoBluetooth.DeviceSelection;
import com.tools.ArduinoBluetooth.MainActivity;
import com.tools.ArduinoBluetooth.R;
import com.tools.ArduinoBluetooth.Slider;

/**
 * One click listener for three buttons, chosen by mode: 0 is "Next" and 1 is "Back" on the intro
 * slider, and 2, set only by the DeviceSelection constructor, cancels the pending connection attempt.
 */
public final class NavClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public NavClickListener(Slider slider, int mode) {
        this.mode = mode;
        this.target = slider;
    }

    public NavClickListener(DeviceSelection selection) {
        this.mode = 2;
        this.target = selection;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // "Next" on the intro slider
                Slider slider = (Slider) target;
                // The page is advanced before any check, so after the last slide it equals
                // slides.length and the else branch ends the intro instead of showing a slide.
                int page = ++slider.page;
                String[] slides = Slider.slides;
                Button nextButton = (Button) slider.findViewById(R.id.next_button);
                // The label reads FINISH when the new page is the last one; for example with 4
                // slides, page 3 shows FINISH.
                nextButton.setText(page == slides.length - 1 ? "FINISH" : "NEXT");
                if (slider.page < slides.length) {
                    slider.backButton().setText("BACK");
                    slider.changeSlide(false);
                } else {
                    ((Button) slider.findViewById(R.id.next_button)).setEnabled(false);
                    // Clearing this flag stops the intro slider from being shown again.
                    MainActivity.preferences.edit().putBoolean("first_time_slide", false).apply();
                    slider.startActivity(new Intent(slider, DeviceSelection.class));
                    slider.finish();
                }
                break;
            }
            case 1: {
                // "Back" on the intro slider, acting as "Skip" on the first page
                Slider slider = (Slider) target;
                int page = slider.page;
                // On the first page this button is labelled SKIP, so a tap ends the intro the same
                // way FINISH does.
                if (page == 0) {
                    slider.backButton().setEnabled(false);
                    MainActivity.preferences.edit().putBoolean("first_time_slide", false).apply();
                    slider.startActivity(new Intent(slider, DeviceSelection.class));
                    slider.finish();
                } else {
                    page--;
                    slider.page = page;
                    // After stepping back to page 0 the button is labelled SKIP again.
                    slider.backButton().setText(page == 0 ? "SKIP" : "BACK");
                    Button nextButton = (Button) slider.findViewById(R.id.next_button);
                    nextButton.setText(slider.page == Slider.slides.length - 1 ? "FINISH" : "NEXT");
                    if (slider.page >= 0) {
                        slider.changeSlide(true);
                    }
                }
                break;
            }
            default: {
                DeviceSelection selection = (DeviceSelection) target;
                // Raising the click count ends the pending attempt, whose number no longer matches;
                // then the tip is hidden.
                selection.clickCount++;
                selection.hideTip();
            }
        }
    }
}
