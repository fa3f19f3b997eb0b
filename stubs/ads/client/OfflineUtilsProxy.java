// Stand-in for the ad SDK's internals: the client proxy of the offline utilities binder interface.
package ads.client;

import android.os.IBinder;

public final class OfflineUtilsProxy extends BinderProxyBase implements OfflineUtils {
    public OfflineUtilsProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtils", 0);
    }
}
