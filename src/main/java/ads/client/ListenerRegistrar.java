/*
 * Binder interface that registers a listener callback against a wrapped context object.
 */
package ads.client;

import android.os.IInterface;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface ListenerRegistrar extends IInterface {
    void registerListener(IObjectWrapper context, ListenerCallback callback);
}
