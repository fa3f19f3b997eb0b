/*
 * Binder proxy that sends a wrapped object to a remote service and returns the binder in its
 * reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class AdOverlayCreatorProxy extends BinderProxyBase implements AdOverlayCreator {
    public AdOverlayCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator", 0);
    }

    @Override
    public final IBinder readFromTransactionReply(IObjectWrapper wrappedObject) {
        Parcel data = obtainParcel();
        ParcelWriter.writeInterface(data, wrappedObject);
        Parcel reply = transactForResult(1, data);
        // The binder is read before recycle(), after which the reply parcel must not be touched.
        IBinder readStrongBinder = reply.readStrongBinder();
        reply.recycle();
        return readStrongBinder;
    }
}
