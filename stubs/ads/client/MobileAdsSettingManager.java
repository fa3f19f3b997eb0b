// Stand-in for the ad SDK's internals: the settings manager binder interface.
package ads.client;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface MobileAdsSettingManager extends IInterface {
    void initialize();

    void setRequestConfiguration(CompletionCallback completionCallback);

    List<AdapterVersionInfo> getVersionInfos();

    String getVersionString();

    void setAdapterListener(AdSettingsParcelable listener);

    void openAdInspector(String adUnitId, IObjectWrapper context);
}
