// Stand-in for the ad SDK's internals: a mediation ad configuration.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class MediationAdConfiguration {
    public MediationAdConfiguration(Context context, String str, Bundle bundle, Bundle bundle2, boolean z,
            Location location, int i, int i2, String str2, String str3) {
    }
}
