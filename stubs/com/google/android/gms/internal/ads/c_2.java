// Stand-in for the ad SDK's internals: a source of an ad event.
package com.google.android.gms.internal.ads;

public final class c_2 {
    public final Object g;

    public c_2(Object g) {
        this.g = g;
    }
}
