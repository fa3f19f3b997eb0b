// Stand-in for Play services' internals: the listener that a pack sync task reports to, bound to the store it syncs.
package handlers;

import assetpacks.FileStore;
import tasks.TaskListener;

public final class StoreUpdateListener implements TaskListener {
    public final FileStore store;

    public StoreUpdateListener(FileStore store) {
        this.store = store;
    }
}
