package ads.client;

import android.os.IInterface;
import dynamic.ObjectWrapper;

/**
 * Binder interface that registers a listener callback against a wrapped context.
 */
public interface ListenerRegistrar extends IInterface {
    void registerListener(ObjectWrapper context, ListenerCallback callback);
}
