// Stand-in for the ad SDK's internals: a listener binder interface registered with the measurement manager.
package ads.client;

import android.os.IInterface;

public interface ListenerCallback extends IInterface {
}
