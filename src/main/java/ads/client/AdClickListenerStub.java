/*
 * Receives incoming binder transactions for an ad-click listener and turns code 1 into a call to
 * the wrapped callback's onAdClicked.
 */
package ads.client;

import android.os.Parcel;

public final class AdClickListenerStub extends BinderStubBase implements AdClickListener {
    public final AdClickCallback clickListener;
    public AdClickListenerStub(AdClickCallback listener) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.clickListener = listener;
    }

    @Override // ads.client.BinderStubBase
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only code 1 is handled, and it writes a no-exception reply; returning false reports any
        // other code as unhandled.
        if (code == 1) {
            this.clickListener.onAdClicked();
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
