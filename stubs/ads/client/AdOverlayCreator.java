// Stand-in for the ad SDK's internals: the overlay creator binder interface.
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdOverlayCreator extends IInterface {
    IBinder readFromTransactionReply(IObjectWrapper activity);
}
