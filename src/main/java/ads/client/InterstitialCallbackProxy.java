/*
 * Client-side proxy that sends an interstitial event to a remote binder by writing it into a fresh
 * parcel and issuing transaction code 4; the event uses the BannerAdEvent type.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

public final class InterstitialCallbackProxy extends BinderProxyBase implements InterstitialCallback {
    public InterstitialCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback", 0);
    }

    @Override // ads.client.InterstitialCallback
    public final void notifyInterstitialEvent(BannerAdEvent event) {
        Parcel data = obtainParcel();
        ParcelWriter.writeParcelable(data, event);
        transact(4, data);
    }
}
