package ads.client;

import android.os.Bundle;
import android.os.IInterface;

import wrapper.ObjectWrapper;

import java.util.List;

/**
 * Binder interface to an ad service. Platform objects such as contexts and views cross the binder
 * as ObjectWrapper arguments.
 */
public interface AdServiceInterface extends IInterface {
    void initialize(ObjectWrapper objectWrapper, StringListParcel stringListParcel, List<String> values);

    void setImmersiveMode(boolean enabled);

    boolean isInitialized();

    void close();

    void showAd(ObjectWrapper objectWrapper);

    void resume();

    Bundle getAdMetadata();

    /**
     * Every load call takes its own AdCallbackListener. Only loadAdWithPlacement takes none and
     * passes a StringListParcel instead.
     */
    void loadAd(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String serverParameters, AdCallbackListener adCallbackListener);

    com.google.android.gms.internal.ads.f_2 getAdapterInfo();

    void cancel();

    void loadAppOpenAd(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String serverParameters, AdCallbackListener adCallbackListener);

    void pause();

    void destroy(ObjectWrapper objectWrapper);

    VideoOptionsParcel getVideoOptions();

    void setAdUnit(AdRequestParcel adRequestParcel, String serverParameters);

    VersionInfoHolder getVersionInfo();

    VideoController getVideoControllerInfo();

    /**
     * Same as loadNativeAd, plus native options and a string list.
     */
    void loadNativeAdWithOptions(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String serverParameters, String extraParameters, AdCallbackListener adCallbackListener, NativeAdOptionsParcel nativeAdOptionsParcel, List<String> values);

    void initializeWithConfig(ObjectWrapper objectWrapper, AdConfigParcel adConfigParcel, List<AdapterConfigItem> configItems);

    Bundle getExtras();

    /**
     * The interstitial, rewarded interstitial and rewarded loads are the only ones that also take
     * an AdSizeParcel.
     */
    void loadInterstitial(ObjectWrapper objectWrapper, AdSizeParcel adSizeParcel, AdRequestParcel adRequestParcel, String serverParameters, String extraParameters, AdCallbackListener adCallbackListener);

    void onContextAttached(ObjectWrapper objectWrapper);

    void loadBannerAd(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String serverParameters, AdCallbackListener adCallbackListener);

    void loadAdWithPlacement(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String serverParameters, StringListParcel stringListParcel, String extraParameters);

    void stop();

    /**
     * Takes the request and both parameter strings, but no listener or wrapped object.
     */
    void reportAdEvent(AdRequestParcel adRequestParcel, String serverParameters, String extraParameters);

    NativeAdInfoParcel getAdInfo();

    com.google.android.gms.internal.ads.f_2 getSdkInfo();

    void loadNativeAd(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String serverParameters, String extraParameters, AdCallbackListener adCallbackListener);

    Bundle getNetworkExtras();

    ObjectWrapper getContext();

    void loadRewardedInterstitial(ObjectWrapper objectWrapper, AdSizeParcel adSizeParcel, AdRequestParcel adRequestParcel, String serverParameters, String extraParameters, AdCallbackListener adCallbackListener);

    void loadRewardedAd(ObjectWrapper objectWrapper, AdSizeParcel adSizeParcel, AdRequestParcel adRequestParcel, String serverParameters, AdCallbackListener adCallbackListener);
}
