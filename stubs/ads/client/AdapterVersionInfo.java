// Stand-in for the ad SDK's internals: an adapter's version information; AdRequestParcelCreator reads it.
package ads.client;

import android.os.Parcelable;

public final class AdapterVersionInfo {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AdapterVersionInfo> CREATOR = new AdRequestParcelCreator();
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
