// Stand-in for the ad SDK's internals: the adapter listener binder interface of the settings manager.
package ads.client;

import android.os.IInterface;

public interface AdSettingsParcelable extends IInterface {
}
