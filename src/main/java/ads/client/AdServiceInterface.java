/*
 * Declares the operations a mediation adapter service exposes across a binder: initialization,
 * loading each ad format, showing, lifecycle control, and queries for metadata, extras, version
 * data and video state. Context objects cross the boundary as IObjectWrapper, and request details
 * as parcel types.
 */
package ads.client;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface AdServiceInterface extends IInterface {
    /**
     * This initialize takes a StringListParcel and a plain string list, while initializeWithConfig
     * takes an initialization callback and config items instead.
     */
    void initialize(IObjectWrapper objectWrapper, StringListParcel stringListParcel, List<String> values);

    void setImmersiveMode(boolean enabled);

    boolean isInitialized();

    void close();

    void showAd(IObjectWrapper objectWrapper);

    void resume();

    Bundle getAdMetadata();

    /**
     * Most load methods share this shape: the context wrapper, the AdRequestParcel and a server
     * parameter string, ending with the AdCallbackListener that receives results.
     */
    void loadAd(IObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String serverParameters, AdCallbackListener adCallbackListener);

    /**
     * getAdapterInfo and getSdkInfo return the same parcel type, one for the adapter and one for
     * the SDK.
     */
    com.google.android.gms.internal.ads.VersionInfoParcel getAdapterInfo();

    void cancel();

    void loadAppOpenAd(IObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String serverParameters, AdCallbackListener adCallbackListener);

    void pause();

    void destroy(IObjectWrapper objectWrapper);

    VideoOptionsParcel getVideoOptions();

    void setAdUnit(AdRequestParcel adRequestParcel, String serverParameters);

    VersionInfoHolder getVersionInfo();

    VideoController getVideoControllerInfo();

    /**
     * This is the only load that also takes a NativeAdOptionsParcel and a trailing string list.
     */
    void loadNativeAdWithOptions(IObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String serverParameters, String extraParameters, AdCallbackListener adCallbackListener, NativeAdOptionsParcel nativeAdOptionsParcel, List<String> values);

    void initializeWithConfig(IObjectWrapper objectWrapper, AdapterInitializationCallback initializationCallback, List<AdapterConfigItem> configItems);

    Bundle getExtras();

    /**
     * Formats that need a size, such as this one and the rewarded ones, add an AdSizeParcel ahead
     * of the request parcel.
     */
    void loadInterstitial(IObjectWrapper objectWrapper, AdSizeParcel adSizeParcel, AdRequestParcel adRequestParcel, String serverParameters, String extraParameters, AdCallbackListener adCallbackListener);

    void onContextAttached(IObjectWrapper objectWrapper);

    void loadBannerAd(IObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String serverParameters, AdCallbackListener adCallbackListener);

    /**
     * Unlike the other loads, this one takes no AdCallbackListener; a StringListParcel sits
     * between the server and extra parameter strings.
     */
    void loadAdWithPlacement(IObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String serverParameters, StringListParcel stringListParcel, String extraParameters);

    void stop();

    void reportAdEvent(AdRequestParcel adRequestParcel, String serverParameters, String extraParameters);

    NativeAdInfoParcel getAdInfo();

    com.google.android.gms.internal.ads.VersionInfoParcel getSdkInfo();

    void loadNativeAd(IObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String serverParameters, String extraParameters, AdCallbackListener adCallbackListener);

    Bundle getNetworkExtras();

    IObjectWrapper getContext();

    void loadRewardedInterstitial(IObjectWrapper objectWrapper, AdSizeParcel adSizeParcel, AdRequestParcel adRequestParcel, String serverParameters, String extraParameters, AdCallbackListener adCallbackListener);

    void loadRewardedAd(IObjectWrapper objectWrapper, AdSizeParcel adSizeParcel, AdRequestParcel adRequestParcel, String serverParameters, AdCallbackListener adCallbackListener);
}
