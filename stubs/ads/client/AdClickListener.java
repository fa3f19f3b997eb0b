// Stand-in for the ad SDK's internals: the ad click listener binder interface.
package ads.client;

import android.os.IInterface;

public interface AdClickListener extends IInterface {
}
