package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import remote.WrappedObject;

/**
 * Client proxy for the overlay creator binder interface named by the descriptor.
 */
public final class AdOverlayCreatorProxy extends AbstractProxy implements AdOverlayCreator {
    public AdOverlayCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator", 0);
    }

    @Override
    public final IBinder readFromTransactionReply(WrappedObject wrappedObject) {
        Parcel data = obtainData();
        ParcelWriter.writeInterface(data, wrappedObject);
        Parcel reply = transactForReply(1, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        reply.recycle();
        return readStrongBinder;
    }
}
