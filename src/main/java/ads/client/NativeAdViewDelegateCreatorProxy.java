/*
 * Wraps an IBinder as a NativeAdViewDelegateCreator, handing its interface descriptor to the
 * shared binder proxy base.
 */
package ads.client;

import android.os.IBinder;

public final class NativeAdViewDelegateCreatorProxy extends BinderProxyBase implements NativeAdViewDelegateCreator {
    public NativeAdViewDelegateCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator", 0);
    }
}
