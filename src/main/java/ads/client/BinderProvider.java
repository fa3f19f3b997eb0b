package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import dynamic.ObjectWrapper;

/**
 * Binder interface that builds an IBinder from a wrapped context.
 */
public interface BinderProvider extends IInterface {
    IBinder createBinder(ObjectWrapper context);
}
