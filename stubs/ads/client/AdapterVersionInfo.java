// Stand-in for the ad SDK's internals: an adapter's version information; AdapterVersionInfoCreator
// reads it.
package ads.client;

import android.os.Parcelable;

public final class AdapterVersionInfo {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AdapterVersionInfo> CREATOR = new AdapterVersionInfoCreator();
    public final String name;
    public final boolean ready;
    public final int version;
    public final String description;

    public AdapterVersionInfo(String name, boolean ready, int version, String description) {
        this.name = name;
        this.ready = ready;
        this.version = version;
        this.description = description;
    }
}
