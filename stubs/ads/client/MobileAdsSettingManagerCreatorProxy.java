// Stand-in for the ad SDK's internals: the client proxy of the settings manager creator.
package ads.client;

import android.os.IBinder;

public final class MobileAdsSettingManagerCreatorProxy extends BinderProxyBase {
    public MobileAdsSettingManagerCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator", 0);
    }
}
