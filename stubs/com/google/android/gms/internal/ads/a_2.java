// Stand-in for the ad SDK's internals: the ad info that AdInfoParcelCreator reads.
package com.google.android.gms.internal.ads;

public final class a_2 {
    public final int a;
    public final int b;
    public final String c;
    public final long d;

    public a_2(int a, int b, String c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
