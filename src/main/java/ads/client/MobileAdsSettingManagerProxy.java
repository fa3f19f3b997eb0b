/*
 * Client-side binder proxy for the mobile ads setting manager. Each method writes its arguments
 * into a fresh parcel and sends it under a fixed transaction code. Methods without a result use
 * transact, while getVersionInfos and getVersionString read a reply parcel returned by
 * transactForResult.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettingManagerProxy
        extends BinderProxyBase
        implements MobileAdsSettingManager {
    public MobileAdsSettingManagerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager", 0);
    }

    @Override
    public final void initialize() {
        // Transaction 1 carries an empty parcel with no arguments.
        transact(1, obtainParcel());
    }

    @Override
    public final void setRequestConfiguration(CompletionCallback completionCallback) {
        final Parcel data = obtainParcel();
        // Only the callback's interface is written, so the remote side receives a binder reference
        // rather than a copy.
        ParcelWriter.writeInterface(data, completionCallback);
        transact(12, data);
    }

    @Override
    public final List<AdapterVersionInfo> getVersionInfos() {
        Parcel data = obtainParcel();
        data = transactForResult(13, data);
        // The reply is decoded as a typed list through AdapterVersionInfo.CREATOR and then
        // recycled, so it must not be read after this point.
        final ArrayList result = data.createTypedArrayList(AdapterVersionInfo.CREATOR);
        data.recycle();
        return result;
    }

    @Override
    public final String getVersionString() {
        Parcel data = obtainParcel();
        data = transactForResult(9, data);
        // Reads the single string from the reply of transaction 9, then recycles the reply.
        final String result = data.readString();
        data.recycle();
        return result;
    }

    @Override
    public final void setAdapterListener(AdSettingsParcelable listener) {
        final Parcel data = obtainParcel();
        // Sends the listener as an interface reference under transaction 11.
        ParcelWriter.writeInterface(data, listener);
        transact(11, data);
    }

    @Override
    public final void openAdInspector(String str, IObjectWrapper objectWrapper) {
        Parcel data = obtainParcel();
        data.writeString(null);
        ParcelWriter.writeInterface(data, objectWrapper);
        transact(6, data);
    }
}
