/*
 * Resolves the remote creator for the mobile ads setting manager from a binder. A null binder
 * gives null. Otherwise a matching local implementation, found by interface descriptor, is reused,
 * and failing that a new proxy wraps the binder.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import com.google.android.gms.dynamic.RemoteCreator;

public final class MobileAdsSettingManagerCreatorFactory
        extends RemoteCreator {
    public MobileAdsSettingManagerCreatorFactory() {
        super("com.google.android.gms.ads.MobileAdsSettingManagerCreatorImpl");
    }

    @Override
    public final Object getRemoteCreator(IBinder binder) {
        if (binder == null) {
            return null;
        }
        final IInterface queriedInterface =
                binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
        // queryLocalInterface returns non-null only for a binder in this process; the instanceof
        // test is also false for null, which falls through to a new proxy.
        MobileAdsSettingManagerCreatorProxy result =
                (queriedInterface instanceof MobileAdsSettingManagerCreatorProxy)
                        ? (MobileAdsSettingManagerCreatorProxy) queriedInterface
                        : new MobileAdsSettingManagerCreatorProxy(binder);
        return result;

    }
}
