// Stand-in for the ad SDK's internals: version information of an adapter or SDK.
package com.google.android.gms.internal.ads;

public final class VersionInfoParcel {
}
