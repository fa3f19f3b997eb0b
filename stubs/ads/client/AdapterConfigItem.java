// Stand-in for the ad SDK's internals: an adapter's name and configuration bundle.
package ads.client;

import android.os.Bundle;

public final class AdapterConfigItem {
    public final String name;
    public final Bundle bundle;

    public AdapterConfigItem(String name, Bundle bundle) {
        this.name = name;
        this.bundle = bundle;
    }
}
