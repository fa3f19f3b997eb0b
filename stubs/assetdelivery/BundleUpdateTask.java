// Stand-in for Play services' internals: a session update carried by a bundle.
package assetdelivery;

import android.os.Bundle;

public final class BundleUpdateTask {
    public final SessionManager sessionManager;
    public final Bundle bundle;
    public final int kind;

    public BundleUpdateTask(SessionManager sessionManager, Bundle bundle, int kind) {
        this.sessionManager = sessionManager;
        this.bundle = bundle;
        this.kind = kind;
    }
}
