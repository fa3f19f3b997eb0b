/*
 * Binder interface whose single method turns a wrapped context object into an IBinder.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface BinderProvider extends IInterface {
    IBinder createBinder(IObjectWrapper context);
}
