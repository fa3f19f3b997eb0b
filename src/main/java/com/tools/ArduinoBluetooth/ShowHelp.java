/*
 * Help screen that titles its action bar "Help" with an up arrow, initializes mobile ads and loads
 * a banner, and has two handlers that each open a fixed web page through a VIEW intent. Any
 * options item, including the up arrow, goes through the back dispatcher.
 */
package com.tools.ArduinoBluetooth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import app.ui.HelpAdInitListener;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public final class ShowHelp extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_show_help);

        // getSupportActionBar returns null when the activity's theme has no action bar, hence each
        // null check.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("Help");
        }

        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }

        MobileAds.initialize(this, HelpAdInitListener.INSTANCE);

        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        adView.loadAd(new AdRequest(requestBuilder));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Every item id, not only home, leads to back navigation; returning true marks the
        // selection handled.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    public final void seeCoolProjects(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // startActivity throws ActivityNotFoundException if no installed app can handle the VIEW
        // intent.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.makeuseof.com/tag/10-great-arduino-projects-for-beginners/")));
    }

    public final void visitSetupWebsite(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://create.arduino.cc/projecthub/sample-maker/interfacing-the-hc-06-bluetooth-module-with-arduino-f9c315")));
    }
}
