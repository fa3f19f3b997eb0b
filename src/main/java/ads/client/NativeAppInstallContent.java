/*
 * Declares the binder interface for reading an app-install native ad's text, images, icon, media
 * view, rating, price, store and video controller; getAdChoices and getImages return untyped
 * lists.
 */
package ads.client;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface NativeAppInstallContent extends IInterface {
    String getAdvertiser();

    String getBody();

    String getCallToAction();

    NativeAdImage getAdImage();

    String getHeadline();

    List getAdChoices();

    List getImages();

    NativeAdImage getIcon();

    IObjectWrapper getMediaViewWrapper();

    String getPrice();

    VideoController getVideoController();

    double getStarRating();

    String getStore();
}
