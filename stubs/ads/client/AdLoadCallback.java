// Stand-in for the ad SDK's internals: the ad load callback binder interface.
package ads.client;

import android.os.IInterface;

public interface AdLoadCallback extends IInterface {
}
