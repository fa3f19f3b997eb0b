// Stand-in for the ad SDK's internals: the adapter initialization callback binder interface.
package ads.client;

import android.os.IInterface;

public interface AdapterInitializationCallback extends IInterface {
}
