/*
 * Client-side proxy that sends a banner event to a remote binder by writing it into a fresh parcel
 * and issuing transaction code 3.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

public final class BannerCallbackProxy extends BinderProxyBase implements BannerCallback {
    public BannerCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback", 0);
    }

    @Override // ads.client.BannerCallback
    public final void notifyBannerEvent(BannerAdEvent event) {
        Parcel data = obtainParcel();
        // The event is the parcel's only payload.
        ParcelWriter.writeParcelable(data, event);
        transact(3, data);
    }
}
