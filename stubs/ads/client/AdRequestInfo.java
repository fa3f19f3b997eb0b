// Stand-in for the ad SDK's internals: the binder interface of an offline ad request.
package ads.client;

import android.os.IInterface;

public interface AdRequestInfo extends IInterface {
}
