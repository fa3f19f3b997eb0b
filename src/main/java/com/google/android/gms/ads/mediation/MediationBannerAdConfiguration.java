/*
 * Banner ad configuration that forwards its context, strings, bundles, flag, location and two ints
 * unchanged to MediationAdConfiguration; the trailing AdParams argument is accepted but not passed
 * on or kept by this class.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.client.AdParams;

@ParametersAreNonnullByDefault
public class MediationBannerAdConfiguration extends MediationAdConfiguration {
    public MediationBannerAdConfiguration(Context context, String str, Bundle bundle, Bundle bundle2, boolean z, Location location, int i, int i2, String str2, String str3, AdParams adParams) {
        super(context, str, bundle, bundle2, z, location, i, i2, str2, str3);
    }
}
