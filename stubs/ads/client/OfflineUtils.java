// Stand-in for the ad SDK's internals: the offline utilities binder interface.
package ads.client;

import android.os.IInterface;

public interface OfflineUtils extends IInterface {
}
