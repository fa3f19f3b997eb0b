package com.google.android.gms.ads;

import javax.annotation.concurrent.GuardedBy;

import ads.client.AdDelegate;

public final class AdDelegateHolder {
    /**
     * The field is public, so every reader also has to synchronize on lock to see the latest
     * delegate.
     */
    @GuardedBy("lock")
    public AdDelegate delegate;
    public final Object lock = new Object();

    /**
     * Takes the lock so the delegate is published under the same monitor that guards delegate.
     */
    public final void setDelegate(AdDelegate delegate) {
        synchronized (this.lock) {
            this.delegate = delegate;
        }
    }
}
