// Stand-in for Play services' internals: a sync of the installed packs.
package assetpacks;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public final class PackSyncTask {
    public final SplitLoaderFactory loaderFactory;
    public final FileStore store;
    public final Supplier<Executor> executorProvider;

    public PackSyncTask(SplitLoaderFactory loaderFactory, FileStore store, Supplier<Executor> executorProvider) {
        this.loaderFactory = loaderFactory;
        this.store = store;
        this.executorProvider = executorProvider;
    }
}
