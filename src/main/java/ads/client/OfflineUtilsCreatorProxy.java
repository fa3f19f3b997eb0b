/*
 * Asks a remote offline-utils creator to build an OfflineUtils. It writes two interfaces and an
 * int into a request parcel, runs transaction 1, and turns the binder in the reply into either the
 * in-process implementation or a new proxy.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class OfflineUtilsCreatorProxy extends BinderProxyBase implements OfflineUtilsCreator {
    public OfflineUtilsCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 0);
    }

    @Override
    public final OfflineUtils createOfflineUtils(IObjectWrapper objectWrapper, AdRequestInfo adRequestInfo, int i) {
        // The request parcel is filled in the order the remote side reads it: wrapper, request
        // info, then the int.
        Parcel data = obtainParcel();
        ParcelWriter.writeInterface(data, objectWrapper);
        ParcelWriter.writeInterface(data, adRequestInfo);
        data.writeInt(212910000);
        Parcel reply = transactForResult(1, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        OfflineUtils offlineUtils;
        // A null binder in the reply yields null rather than a proxy wrapping nothing.
        if (readStrongBinder == null) {
            offlineUtils = null;
        } else {
            // Use the local implementation when in the same process, otherwise a proxy
            IInterface localInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
            offlineUtils = localInterface instanceof OfflineUtils ? (OfflineUtils) localInterface : new OfflineUtilsProxy(readStrongBinder);
        }
        // Recycling comes only after the binder has been read, because a recycled parcel must not
        // be read again.
        reply.recycle();
        return offlineUtils;
    }
}
