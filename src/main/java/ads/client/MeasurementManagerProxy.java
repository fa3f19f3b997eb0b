package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import remote.WrappedObject;

/**
 * Client proxy for the measurement manager binder interface.
 */
public final class MeasurementManagerProxy extends AbstractProxy implements ListenerRegistrar {
    public MeasurementManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.measurement.IMeasurementManager", 0);
    }

    @Override
    public final void registerListener(WrappedObject wrappedObject, ListenerCallback listenerCallback) {
        Parcel data = obtainData();
        ParcelWriter.writeInterface(data, wrappedObject);
        ParcelWriter.writeInterface(data, listenerCallback);
        transactOneWay(2, data);
    }
}
