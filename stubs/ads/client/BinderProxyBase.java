// Stand-in for the ad SDK's internals: the base of its client-side binder proxies.
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Writes the interface token into each request and sends it to the remote binder. A failed
 * transact surfaces as a RuntimeException, since the proxies' methods declare no RemoteException.
 */
public class BinderProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    /**
     * The last argument is accepted for the callers' signature; every caller passes 0 and it is
     * not used.
     */
    public BinderProxyBase(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * A new request parcel that already holds the interface token.
     */
    protected final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends the request and returns the reply, positioned after its exception status, for the
     * caller to read and recycle. The request is recycled here.
     */
    protected final Parcel transactForResult(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            throw e.rethrowAsRuntimeException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Sends the request and checks the reply's exception status; both parcels are recycled.
     */
    protected final void transact(int code, Parcel data) {
        transactForResult(code, data).recycle();
    }

    /**
     * Sends the request without waiting for a reply.
     */
    protected final void transactOneWay(int code, Parcel data) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
        }
    }
}
