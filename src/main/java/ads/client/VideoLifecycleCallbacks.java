/*
 * Declares the binder interface for video lifecycle callbacks, with no methods beyond IInterface.
 */
package ads.client;

import android.os.IInterface;

public interface VideoLifecycleCallbacks extends IInterface {
}
