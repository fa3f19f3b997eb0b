/*
 * Wraps an IBinder as an AdapterInitializationCallback, handing the callback's interface
 * descriptor to the shared binder proxy base.
 */
package ads.client;

import android.os.IBinder;

public final class AdapterInitializationCallbackProxy extends BinderProxyBase implements AdapterInitializationCallback {
    public AdapterInitializationCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback", 0);
    }
}
