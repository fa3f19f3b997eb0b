// Stand-in for the ad SDK's internals: a binder callback told when work completes.
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface CompletionCallback extends IInterface {
    void onComplete(List<?> results) throws RemoteException;
}
