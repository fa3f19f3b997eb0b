// Stand-in for the ad SDK's internals: a source of an ad event.
package com.google.android.gms.internal.ads;

public final class AdEventSource {
    public final Object event;

    public AdEventSource(Object event) {
        this.event = event;
    }
}
