// Stand-in for the ad SDK's internals: the video controller binder interface.
package ads.client;

import android.os.IInterface;

public interface VideoController extends IInterface {
}
