// Stand-in for the ad SDK's internals: the ad info that AdInfoParcelCreator reads.
package com.google.android.gms.internal.ads;

public final class AdInfoParcel {
    public final int first;
    public final int second;
    public final String text;
    public final long value;

    public AdInfoParcel(int first, int second, String text, long value) {
        this.first = first;
        this.second = second;
        this.text = text;
        this.value = value;
    }
}
