package com.tools.ArduinoBluetooth;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.DeferredActionTask;
import app.ui.NavClickListener;
import app.ui.UiActionRunnable;

/**
 * The intro shown on the first launch: four slides, each a title with tip rows that slide in one
 * after another. NEXT and BACK (SKIP on the first slide) are NavClickListener modes 0 and 1.
 */
public final class Slider extends AppCompatActivity {
    public static final String[] slides = {
            "Pair your module",
            "Connect",
            "Send text",
            "Custom buttons"
    };
    /**
     * One row of tips per slide, indexed by page like slides; both arrays must keep the same
     * length.
     */
    public final String[][] tips = {
            {"Power your HC-05 or HC-06 module.", "Pair it in the phone's Bluetooth settings."},
            {"Paired modules are listed on the first screen.", "Tap a module to connect to it."},
            {"Type text and tap send.", "Bytes and text received from the Arduino show up below."},
            {"Create buttons that send a command when tapped.", "Long press a button to drag it anywhere.",
                    "Tap Delete to show the delete badges on the buttons."}
    };
    /**
     * Index into slides and tips; it starts at 0, so onCreate shows the first slide.
     */
    public int page;
    public Handler handler;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_slider);
        // Bound to the main looper, so the runnable posted from the worker thread in changeSlide
        // runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        // The tip rows slide in from one screen width off the left edge.
        MainActivity.screenWidth = getResources().getDisplayMetrics().widthPixels;
        findViewById(R.id.next_button).setOnClickListener(new NavClickListener(this, 0));
        backButton().setOnClickListener(new NavClickListener(this, 1));
        // false: the first slide enters from the right, as if NEXT had been tapped.
        changeSlide(false);
    }

    public Button backButton() {
        return findViewById(R.id.back_button);
    }

    // Shows the slide at page; back tells whether it comes from the left (BACK) or the right (NEXT).
    public void changeSlide(boolean back) {
        TextView title = findViewById(R.id.slide_title);
        title.setText(slides[page]);
        int width = getResources().getDisplayMetrics().widthPixels;
        // The offset's sign comes from back: negative brings the title in from the left, positive
        // from the right, and both end at 0.
        MainActivity.translateViewX(title, null, back ? -width : width, 0, 300);
        ((LinearLayout) findViewById(R.id.tips)).removeAllViews();
        // The buttons come back once the tips are in; SKIP stays on the first slide.
        findViewById(R.id.next_button).setVisibility(View.INVISIBLE);
        if (page >= 1) {
            backButton().setVisibility(View.INVISIBLE);
        }
        // tipsTask runs on a new thread, and each call to changeSlide starts another one.
        final DeferredActionTask tipsTask = new DeferredActionTask(this, handler, true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                tipsTask.run();
                // Posted only after tipsTask.run returns, so the UI step always comes after the
                // task's work.
                handler.post(new UiActionRunnable(Slider.this));
            }
        }).start();
    }
}
