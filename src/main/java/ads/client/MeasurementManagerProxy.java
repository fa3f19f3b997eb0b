/*
 * Binder proxy that registers a listener callback, together with a wrapped object, with a remote
 * service.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class MeasurementManagerProxy extends BinderProxyBase implements ListenerRegistrar {
    public MeasurementManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.measurement.IMeasurementManager", 0);
    }

    @Override
    public final void registerListener(IObjectWrapper wrappedObject, ListenerCallback listenerCallback) {
        Parcel data = obtainParcel();
        ParcelWriter.writeInterface(data, wrappedObject);
        ParcelWriter.writeInterface(data, listenerCallback);
        // Both arguments are written in that order under transaction code 2, and no reply is read.
        transactOneWay(2, data);
    }
}
