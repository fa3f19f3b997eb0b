/*
 * Wraps an IBinder as VideoLifecycleCallbacks, handing its interface descriptor to the shared
 * binder proxy base.
 */
package ads.client;

import android.os.IBinder;

public final class VideoLifecycleCallbacksProxy extends BinderProxyBase implements VideoLifecycleCallbacks {
    public VideoLifecycleCallbacksProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks", 0);
    }
}
