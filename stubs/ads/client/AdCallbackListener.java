// Stand-in for the ad SDK's internals: the binder listener that ad loads report to.
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdCallbackListener extends IInterface {
    void onAdLoaded() throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void onCallback(IObjectWrapper payload) throws RemoteException;
}
