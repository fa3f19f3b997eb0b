package ads.client;

import android.os.IInterface;

import wrapper.ObjectWrapper;

import java.util.List;

/**
 * Binder view of an app-install native ad: its text, images, icon, star rating, store, price and
 * video controller.
 */
public interface NativeAppInstallContent extends IInterface {
    String getAdvertiser();

    String getBody();

    String getCallToAction();

    NativeAdImage getAdImage();

    String getHeadline();

    List getAdChoices();

    List getImages();

    NativeAdIcon getIcon();

    ObjectWrapper getMediaViewWrapper();

    String getPrice();

    VideoController getVideoController();

    double getStarRating();

    String getStore();
}
