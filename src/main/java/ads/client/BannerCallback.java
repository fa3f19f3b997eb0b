/*
 * Binder interface through which a banner ad event is delivered.
 */
package ads.client;

import android.os.IInterface;

public interface BannerCallback extends IInterface {
    void notifyBannerEvent(BannerAdEvent event);
}
