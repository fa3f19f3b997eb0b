// Stand-in for the ad SDK's internals: the native ad image binder interface.
package ads.client;

import android.net.Uri;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface NativeAdImage extends IInterface {
    IObjectWrapper getImageWrapper();

    Uri getUri();

    double getScale();

    int getWidth();

    int getHeight();
}
