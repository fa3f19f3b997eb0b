package com.google.android.gms.ads;

import javax.annotation.concurrent.GuardedBy;

import ads.client.AdDelegate;

public final class c_2 {
    @GuardedBy("lock")
    public AdDelegate b;
    public final Object a = new Object();

    /**
     * Takes the lock so the delegate is published under the same monitor that guards b.
     */
    public final void a(AdDelegate delegate) {
        synchronized (this.a) {
            this.b = delegate;
        }
    }
}
