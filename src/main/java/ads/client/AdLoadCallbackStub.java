/*
 * Dispatches incoming binder calls for the ad-load callback interface. Code 1 reports a successful
 * load: it stores the loaded ad held by the AdLoadCallbackImpl subclass on the adapter, attaches a
 * content callback and notifies the remote listener's onAdLoaded on the main thread. Code 2 reads
 * a BannerAdEvent from the parcel and passes it to the listener as a load error. Both paths need
 * `this` to be an AdLoadCallbackImpl and end by writing a no-exception reply.
 */
package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import interstitial.AdLoadRequest;
import interstitial.LoadedAd;
import logging.Logger;
import mediation.AdapterContentCallback;
import mediation.AdapterListenerHolder;

import java.util.Objects;

public abstract class AdLoadCallbackStub extends BinderStubBase implements AdLoadCallback {
    public AdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override
    public final boolean handleTransaction(int transactionCode, Parcel in, Parcel out, int flags) {
        // Code 1 is success and code 2 is failure; any other code returns false without writing a
        // reply.
        if (transactionCode != 1) {
            if (transactionCode != 2) {
                return false;
            }
            // The event is read before the request is checked, so the parcel is consumed even when
            // no request is attached.
            BannerAdEvent event = ParcelWriter.readParcelable(in, BannerAdEvent.CREATOR);
            AdLoadRequest request = ((AdLoadCallbackImpl) this).callback;
            // With no request attached, the failure is dropped but the caller still gets a normal
            // reply.
            if (request != null) {
                AdapterListenerHolder handler = (AdapterListenerHolder) request;
                ((AdResponseHandler) handler.listener).onAdFailedToLoad(handler.adapter, event.toLoadError());
            }
        } else {
            AdLoadCallbackImpl impl = (AdLoadCallbackImpl) this;
            AdLoadRequest request2 = impl.callback;
            if (request2 != null) {
                Object listener = impl.loadedAd;
                // Both the request and the loaded ad must be set; if either is null, nothing is
                // delivered, yet the reply still reports no exception.
                if (listener != null) {
                    AdapterListenerHolder handler2 = (AdapterListenerHolder) request2;
                    LoadedAd loadedAd = (LoadedAd) listener;
                    AbstractAdViewAdapter adapter = handler2.adapter;
                    // The ad goes onto the adapter before the content callback is attached and
                    // before onAdLoaded fires, so listeners already find it there.
                    adapter.mInterstitialAd = loadedAd;
                    loadedAd.setContentCallback(new AdapterContentCallback(adapter, handler2.listener));
                    AdResponseHandler handler3 = (AdResponseHandler) handler2.listener;
                    Objects.requireNonNull(handler3);
                    // This check runs before logging and notification, so a call off the main
                    // thread fails before the listener hears anything.
                    com.google.android.gms.common.internal.Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                    Logger.debug("Adapter called onAdLoaded.");
                    try {
                        ((AdCallbackListener) handler3.callback).onAdLoaded();
                    } catch (RemoteException e) {
                        // A remote failure is logged and not rethrown, so the reply below is still
                        // written.
                        Logger.error("#007 Could not call remote method.", e);
                    }
                }
            }
        }
        out.writeNoException();
        return true;
    }
}
