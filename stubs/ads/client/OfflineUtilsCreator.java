// Stand-in for the ad SDK's internals: the offline utilities creator binder interface.
package ads.client;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface OfflineUtilsCreator extends IInterface {
    OfflineUtils createOfflineUtils(IObjectWrapper context, AdRequestInfo adRequestInfo, int version);
}
