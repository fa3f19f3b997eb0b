/*
 * Runnable that wraps an ad payload in an ObjectWrapper and hands it to the listener stored in a
 * CallbackHolder, logging rather than throwing if the remote call fails.
 */
package ads.client;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

import logging.Logger;

public final class RemoteCallRunnable implements Runnable {
    /**
     * Stored as given; every value, 0 or any other, leads run() to the same delivery.
     */
    public final int mode;
    public final model.AdPayload callback;
    public final handlers.CallbackHolder holder;

    /**
     * The holder and payload are stored unchanged whatever the mode.
     */
    public RemoteCallRunnable(handlers.CallbackHolder holder, model.AdPayload callback, final int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.holder = holder;
            this.callback = callback;
        }
        else {
            this.holder = holder;
            this.callback = callback;
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                // The holder's listener must be an AdCallbackListener or the cast throws; a
                // RemoteException is logged with code 007 and swallowed, so run() still returns
                // normally.
                try {
                    ((AdCallbackListener)this.holder.listener).onCallback(ObjectWrapper.wrap(this.callback));
                }
                catch (RemoteException ex) {
                    Logger.error("#007 Could not call remote method.", ex);
                }
                break;
            }
            case 0: {
                try {
                    ((AdCallbackListener)this.holder.listener).onCallback(ObjectWrapper.wrap(this.callback));
                }
                catch (RemoteException ex2) {
                    Logger.error("#007 Could not call remote method.", ex2);
                }
                break;
            }
        }
    }
}
