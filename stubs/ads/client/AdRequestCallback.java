// Stand-in for the ad SDK's internals: a binder interface that receives status codes.
package ads.client;

import android.os.IInterface;

public interface AdRequestCallback extends IInterface {
    void onStatus(int status);
}
