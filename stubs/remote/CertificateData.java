// Stand-in for Play services' internals: the binder interface of a signing certificate.
package remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface CertificateData extends IInterface {
    /**
     * The certificate bytes, wrapped.
     */
    IObjectWrapper getRemoteCertificate() throws RemoteException;

    int getHash() throws RemoteException;
}
