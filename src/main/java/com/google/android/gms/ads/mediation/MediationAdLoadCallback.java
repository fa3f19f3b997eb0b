/*
 * Callback typed by an ad class and an ad-callback class; its one method reports a failed ad load
 * with an AdError.
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {

    void onFailure(@RecentlyNonNull com.google.android.gms.ads.AdError error);

}
