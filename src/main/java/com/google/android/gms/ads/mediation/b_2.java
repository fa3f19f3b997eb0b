package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {

    /**
     * Reports a failed ad load with the error describing why.
     */
    void b(@RecentlyNonNull com.google.android.gms.ads.AdError error);

}
