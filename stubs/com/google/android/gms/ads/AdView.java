// Stand-in for the ad SDK's banner view (the SDK is not served here): a plain grey bar that
// shows where the banner goes. No ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ad size and ad unit id set in the layout attributes are ignored here, unlike the SDK's
        // AdView, which reads them.
        setBackgroundColor(Color.LTGRAY);
    }

    /** Loads a banner: the placeholder stays as it is. */
    public void loadAd(AdRequest request) {
    }
}
