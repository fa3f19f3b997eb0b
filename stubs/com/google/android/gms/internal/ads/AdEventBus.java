// Stand-in for the ad SDK's internals: the process-wide event bus.
package com.google.android.gms.internal.ads;

public final class AdEventBus {
}
